/*
 * Serializable value that decodes the seeds list and the tracks list together from one object.
 */
package tv.galrovia.kotify.models

import kotlinx.serialization.Serializable

@Serializable
data class Recommendations(
        val seeds: List<Seed>,
        val tracks: List<Track>
)
