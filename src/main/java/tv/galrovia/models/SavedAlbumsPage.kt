package tv.galrovia.models

import kotlinx.serialization.Serializable

/**
 * A page of the current user's saved albums; each item holds its album under an "album" key.
 */
@Serializable
data class SavedAlbumsPage(val items: List<SavedAlbum>)
