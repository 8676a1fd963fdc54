/*
 * Wraps a list of Track values as a serializable data class.
 */
package tv.galrovia.models

import kotlinx.serialization.Serializable

/**
 * Compiling requires Track to be serializable as well.
 */
@Serializable
data class ArtistTopTracks(val tracks: List<Track>)
