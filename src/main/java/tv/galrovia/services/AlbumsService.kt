package tv.galrovia.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.galrovia.Kotify
import tv.galrovia.models.Album
import tv.galrovia.models.SavedAlbum
import tv.galrovia.models.SavedAlbumsPage
import tv.galrovia.models.SeveralAlbumsPage
import tv.galrovia.models.TracksPaginator
import tv.galrovia.request.Request

/**
 * Album endpoints of the Spotify Web API.
 */
class AlbumsService(override val kotify: Kotify) : Service {

    suspend fun get(id: String) = withContext(Dispatchers.IO) {
        Request(Album.serializer()) { setPath("/v1/albums/$id") }.queue(kotify)
    }

    /**
     * Same path as get, but the request goes through queueAsync instead of queue. Both run on
     * Dispatchers.IO.
     */
    suspend fun getAsync(id: String) = withContext(Dispatchers.IO) {
        Request(Album.serializer()) { setPath("/v1/albums/$id") }.queueAsync(kotify)
    }

    /**
     * Get Spotify catalog information for multiple albums, identified by their Spotify IDs.
     *
     * @param ids The Spotify IDs for the albums, sent as a comma-separated list.
     * @param market (Optional) An ISO 3166-1 alpha-2 country code.
     */
    suspend fun getSeveral(
        ids: Collection<String>,
        market: String? = null
    ) = withContext(Dispatchers.IO) {
        Request(SeveralAlbumsPage.serializer()) {
            // Example: ids ["a", "b"] with market "US" gives "/v1/albums?ids=a,b&market=US". An
            // empty collection yields an empty ids value, and a null market leaves the market
            // parameter out.
            setPath(
                "/v1/albums?ids=" + ids.joinToString(",") +
                        if (market != null) "&market=$market" else ""
            )
        }.queue(kotify).albums
    }

    /**
     * Get Spotify catalog information about an album's tracks.
     *
     * @param id The Spotify ID for the album.
     * @param limit The maximum number of tracks to return. Default: 20.
     * @param offset The index of the first track to return. Default: 0 (the first object).
     * Use with limit to get the next set of tracks.
     * @param market (Optional) An ISO 3166-1 alpha-2 country code.
     */
    suspend fun getTracks(
        id: String,
        limit: Int = 20,
        offset: Int = 0,
        market: String? = null
    ) = withContext(Dispatchers.IO) {
        Request(TracksPaginator.serializer()) {
            // Limit and offset are always sent, even at their defaults, and market is added only
            // when non-null. For example, limit 20 with offset 40 requests tracks 41 to 60.
            setPath(
                "/v1/albums/$id/tracks?limit=$limit&offset=$offset" +
                        if (market != null) "&market=$market" else ""
            )
        }.queue(kotify)
    }

    /**
     * Get a list of the albums saved in the current Spotify user's 'Your Music' library.
     *
     * @param limit (Optional) The maximum number of albums to return. Default: 20.
     * @param offset (Optional) The index of the first album to return. Default: 0 (i.e., the first album).
     * Use with limit to get the next set of albums.
     * @param market (Optional) An ISO 3166-1 alpha-2 country code.
     */
    suspend fun getSaved(
        limit: Int = 20,
        offset: Int = 0,
        market: String? = null
    ) = withContext(Dispatchers.IO) {
        Request(SavedAlbumsPage.serializer()) {
            // Unlike getSeveral, there is no ids parameter here; the path follows the same pattern
            // as getTracks, with the market suffix omitted when null.
            setPath(
                "/v1/me/albums?limit=$limit&offset=$offset" +
                        if (market != null) "&market=$market" else ""
            )
        }.queue(kotify).items.map(SavedAlbum::album)
    }
}
