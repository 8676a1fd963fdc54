package tv.galrovia.request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.KSerializer
import tv.galrovia.Kotify
import java.net.URI
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * A GET request to the Web API, whose answer is decoded with [serializer].
 */
class Request<T>(val serializer: KSerializer<T>, builder: Builder<T>.() -> Unit) {

    /**
     * The builder runs once, here, so the path is fixed for every send; left unset it stays empty
     * and requests hit baseUrl alone.
     */
    val path = Builder<T>().apply(builder).path

    /**
     * Sends the request and blocks until its answer is decoded; a status that is not 2xx throws
     * an [IllegalStateException] naming the status and the body.
     */
    fun queue(kotify: Kotify): T {
        // The path is appended to baseUrl as is, so it must start with "/" and carry any query
        // already encoded.
        val request = HttpRequest.newBuilder(URI.create(kotify.baseUrl + path))
            .header("Authorization", "Bearer ${kotify.token}")
            .GET()
            .build()
        val response = kotify.httpClient.send(request, HttpResponse.BodyHandlers.ofString())
        // The status is checked before decoding, so an error body is never decoded as T.
        check(response.statusCode() in 200..299) { "GET $path failed with ${response.statusCode()}: ${response.body()}" }
        return kotify.json.decodeFromString(serializer, response.body())
    }

    /**
     * Same as [queue], run on Dispatchers.IO.
     */
    fun queueAsync(kotify: Kotify): Deferred<T> = CoroutineScope(Dispatchers.IO).async { queue(kotify) }

    class Builder<T> {
        var path: String = ""

        fun setPath(path: String) = apply { this.path = path }
    }
}
