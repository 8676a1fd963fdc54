package tv.galrovia

import kotlinx.coroutines.runBlocking

/**
 * Prints an album, a page of its tracks, an artist's top tracks and a track from the Web API at
 * the base URL given as the first argument (the stand-in in stubs/ by default).
 */
fun main(args: Array<String>) = runBlocking {
    // With no argument, requests go to localhost:8080, where the server in stubs/ listens by
    // default.
    val kotify = Kotify("example-token", args.firstOrNull() ?: "http://localhost:8080")
    println(kotify.albums.get("al1"))
    // limit = 2 asks for only the first two of the album's tracks.
    println(kotify.albums.getTracks("al1", limit = 2))
    println(kotify.artists.getTopTracks("ar1", market = "US"))
    println(kotify.tracks.get("t6"))
}
