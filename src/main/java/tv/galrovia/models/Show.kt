/*
 * Serializable model that carries only a string id, for encoding and decoding with
 * kotlinx.serialization.
 */
package tv.galrovia.models

import kotlinx.serialization.Serializable

@Serializable
data class Show (val id: String)
