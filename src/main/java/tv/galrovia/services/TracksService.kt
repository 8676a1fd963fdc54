/*
 * Fetches one track by its id, building the path from it and decoding the response with Track's
 * serializer through request.
 */
package tv.galrovia.services

import tv.galrovia.Kotify
import tv.galrovia.models.Track

class TracksService(override val kotify: Kotify) : Service {

    suspend fun get(id: String) = request(Track.serializer()) {
        path = "/v1/tracks/$id"
    }

}
