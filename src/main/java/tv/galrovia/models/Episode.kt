/*
 * Serializable model that holds only an episode's string id.
 */
package tv.galrovia.models

import kotlinx.serialization.Serializable

@Serializable
data class Episode(val id: String)
