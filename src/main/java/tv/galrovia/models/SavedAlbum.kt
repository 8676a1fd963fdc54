/*
 * One item of a saved-albums page, holding just its album.
 */
package tv.galrovia.models

import kotlinx.serialization.Serializable

@Serializable
data class SavedAlbum(val album: Album)
