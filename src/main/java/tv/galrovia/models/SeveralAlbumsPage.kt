package tv.galrovia.models

import kotlinx.serialization.Serializable

/**
 * The answer to a request for several albums, which holds them under an "albums" key.
 */
@Serializable
data class SeveralAlbumsPage(val albums: List<Album>)
