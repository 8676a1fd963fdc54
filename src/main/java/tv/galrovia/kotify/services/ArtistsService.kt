/*
 * Fetches an artist, or an artist's top tracks, by id. Each request is built inside a lambda that
 * is handed to the client's cache, which decides whether the request executes.
 */
package tv.galrovia.kotify.services

import io.ktor.http.HttpMethod
import tv.galrovia.kotify.Kotify
import tv.galrovia.kotify.models.Artist
import tv.galrovia.kotify.models.ArtistTopTracks
import tv.galrovia.kotify.request.Request

class ArtistsService(override val kotify: Kotify) : Service {

    suspend fun getArtist(artistId: String) = kotify.cache.getArtist(artistId) {
        Request(kotify, Artist.serializer(), HttpMethod.Get, "/v1/artists/$artistId").execute()
    }

    suspend fun getArtistTopTracks(artistId: String, market: String = "na") = kotify.cache.getArtistTopTracks(artistId) {
        // Market is sent as a query parameter on the top-tracks path.
        Request(kotify, ArtistTopTracks.serializer(), HttpMethod.Get, "/v1/artists/$artistId/top-tracks")
            .addQuery("market", market)
            .execute()
    }

}
