/*
 * Serializable follower count: total is required, and href defaults to null when absent.
 */
package tv.galrovia.models

import kotlinx.serialization.Serializable

@Serializable
data class Followers(val href: String? = null, val total: Int)
