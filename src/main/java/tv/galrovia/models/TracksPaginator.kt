package tv.galrovia.models

import kotlinx.serialization.Serializable

/**
 * One page of tracks: [items] starts at [offset], holds at most [limit], out of [total].
 */
@Serializable
data class TracksPaginator(
    val items: List<Track>,
    val limit: Int,
    val offset: Int,
    val total: Int
)
