/*
 * Serializable image reference with a required url; height and width default to null when absent.
 */
package tv.galrovia.models

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val url: String,
    val height: Int? = null,
    val width: Int? = null
)
