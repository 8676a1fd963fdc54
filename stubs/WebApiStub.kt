/*
 * Stand-in for the Spotify Web API, used by the tests and the example: a small HTTP server on the
 * JDK's com.sun.net.httpserver that answers the paths the services send from stubs/catalog.json.
 * Run it by hand with a port as its argument.
 */
package tv.galrovia.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.io.File
import java.net.InetSocketAddress

private val catalog = Json.parseToJsonElement(File("stubs/catalog.json").readText()).jsonObject

private fun table(name: String) = catalog.getValue(name).jsonArray.associateBy { it.jsonObject.string("id") }
private val artists = table("artists")
private val albums = table("albums")
private val tracks = table("tracks")

private fun JsonObject.string(key: String) = getValue(key).jsonPrimitive.content
private fun JsonElement.ids(key: String) = jsonObject.getValue(key).jsonArray.map { it.jsonPrimitive.content }

private fun find(table: Map<String, JsonElement>, id: String) = table[id] ?: throw NoSuchElementException("Non existing id: '$id'")

/** Content is available in a market that its "markets" list holds; no market keeps everything. */
private fun available(item: JsonElement, market: String?) = market == null || market in item.ids("markets")

private fun answer(path: List<String>, query: Map<String, String>): JsonElement {
    val market = query["market"]
    // Any limit or offset is taken as given, with no range check. The Spotify Web API instead
    // rejects a limit above 50 with a 400.
    val limit = query["limit"]?.toInt() ?: 20
    val offset = query["offset"]?.toInt() ?: 0
    // Pages here carry only items, limit, offset and total. Spotify's paging objects also hold
    // href, next and previous.
    fun page(items: List<JsonElement>) = buildJsonObject {
        put("items", JsonArray(items.drop(offset).take(limit)))
        put("limit", limit)
        put("offset", offset)
        put("total", items.size)
    }
    return when {
        path == listOf("albums") -> buildJsonObject {
            // Unknown ids are silently dropped here. Spotify instead returns null entries in their
            // places.
            put("albums", JsonArray(query["ids"].orEmpty().split(",").mapNotNull { albums[it] }.filter { available(it, market) }))
        }
        path.size == 2 && path[0] == "albums" -> find(albums, path[1])
        path.size == 3 && path[0] == "albums" && path[2] == "tracks" ->
            page(find(albums, path[1]).ids("tracks").map { find(tracks, it) }.filter { available(it, market) })
        path == listOf("me", "albums") -> page(catalog.ids("saved").map { find(albums, it) }.filter { available(it, market) }
            .map { buildJsonObject { put("album", it) } })
        path.size == 2 && path[0] == "artists" -> find(artists, path[1])
        path.size == 3 && path[0] == "artists" && path[2] == "top-tracks" -> {
            find(artists, path[1])
            val top = tracks.values.filter { it.jsonObject.string("artist") == path[1] && available(it, market) }
                .sortedByDescending { it.jsonObject.getValue("popularity").jsonPrimitive.int }
                .take(10)
            buildJsonObject { put("tracks", JsonArray(top)) }
        }
        path.size == 2 && path[0] == "tracks" -> find(tracks, path[1])
        else -> throw NoSuchElementException("Unknown path: /v1/${path.joinToString("/")}")
    }
}

private fun errorBody(status: Int, message: String?) =
    buildJsonObject { putJsonObject("error") { put("status", status); put("message", message) } }

private fun handle(exchange: HttpExchange) = exchange.use {
    val authorization = it.requestHeaders.getFirst("Authorization").orEmpty()
    val query = it.requestURI.rawQuery.orEmpty().split("&").filter(String::isNotEmpty)
        .associate { pair -> pair.substringBefore("=") to pair.substringAfter("=", "") }
    val (status, body) = when {
        // Any non-blank bearer token is accepted. Spotify answers 401 for a token it does not
        // recognise as well.
        !authorization.startsWith("Bearer ") || authorization.removePrefix("Bearer ").isBlank() ->
            401 to errorBody(401, "No token provided")
        else -> try {
            200 to answer(it.requestURI.path.removePrefix("/v1/").split("/"), query)
        } catch (e: NoSuchElementException) {
            404 to errorBody(404, e.message)
        }
    }
    val bytes = body.toString().toByteArray()
    it.responseHeaders.add("Content-Type", "application/json")
    it.sendResponseHeaders(status, bytes.size.toLong())
    it.responseBody.write(bytes)
}

/** Starts the stand-in on 127.0.0.1; port 0 takes a free one, which the server's address tells. */
fun start(port: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
    createContext("/v1/", ::handle)
    start()
}

fun main(args: Array<String>) {
    val server = start(args.firstOrNull()?.toInt() ?: 8080)
    println("Web API stand-in serving stubs/catalog.json on http://localhost:${server.address.port}")
}
