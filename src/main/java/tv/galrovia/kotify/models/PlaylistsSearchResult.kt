/*
 * Serializable holder for a decoded object whose only field, playlists, is read as a
 * PlaylistsPagination.
 */
package tv.galrovia.kotify.models

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistsSearchResult(
        val playlists: PlaylistsPagination
)
