/*
 * Serializable wrapper holding a list of Track values, for encoding and decoding with
 * kotlinx.serialization.
 */
package tv.galrovia.models

import kotlinx.serialization.Serializable

@Serializable
data class SeveralTracksPage(val tracks: List<Track>)
