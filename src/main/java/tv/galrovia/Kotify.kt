package tv.galrovia

import kotlinx.serialization.json.Json
import tv.galrovia.services.*
import java.net.http.HttpClient

/**
 * Client of the Spotify Web API. Requests go to [baseUrl] with [token] as their bearer token, and
 * each group of endpoints is one of the services below.
 */
class Kotify(val token: String, val baseUrl: String = "https://api.spotify.com") {

    /**
     * One HttpClient is built per Kotify and shared by every request sent through it.
     */
    val httpClient: HttpClient = HttpClient.newHttpClient()

    /**
     * API objects carry more fields than the models, so unknown keys are skipped.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Service.of takes its type argument from each property's declared type, so these types can't
     * be dropped.
     */
    val albums: AlbumsService = Service.of(this)
    val artists: ArtistsService = Service.of(this)
    val tracks: TracksService = Service.of(this)
    val categories: CategoriesService = Service.of(this)
    val episodes: EpisodesService = Service.of(this)
    val search: SearchService = Service.of(this)
    val shows: ShowsService = Service.of(this)
    val users: UsersService = Service.of(this)
}
