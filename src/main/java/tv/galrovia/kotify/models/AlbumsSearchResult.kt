/*
 * Serializable wrapper that maps a top-level "albums" field to an AlbumsPagination.
 */
package tv.galrovia.kotify.models

import kotlinx.serialization.Serializable

@Serializable
data class AlbumsSearchResult(val albums: AlbumsPagination)
