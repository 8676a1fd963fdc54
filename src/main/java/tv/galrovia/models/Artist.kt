package tv.galrovia.models

import kotlinx.serialization.Serializable

/**
 * Only the id and name are decoded; the other fields of the API object are skipped.
 */
@Serializable
data class Artist(val id: String, val name: String)
