/*
 * Fetches an artist or its top tracks on the IO dispatcher: each method builds a Request with the
 * model's serializer and path, then queues it on kotify.
 */
package tv.galrovia.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.galrovia.Kotify
import tv.galrovia.models.Artist
import tv.galrovia.models.ArtistTopTracks
import tv.galrovia.request.Request

class ArtistsService(override val kotify: Kotify) : Service {
    suspend fun get(id: String): Artist = withContext(Dispatchers.IO) {
        Request(Artist.serializer()) {
            path = "/v1/artists/$id"
        }.queue(kotify)
    }

    suspend fun getTopTracks(id: String, market: String = "na"): ArtistTopTracks = withContext(Dispatchers.IO) {
        Request(ArtistTopTracks.serializer()) {
            // market goes in the query string, and is "na" unless the caller passes one.
            path = "/v1/artists/$id/top-tracks?market=$market"
        }.queue(kotify)
    }
}
