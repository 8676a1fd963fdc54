package tv.galrovia

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import tv.galrovia.models.*
import tv.galrovia.services.request
import tv.galrovia.services.requestAsync
import tv.galrovia.stubs.start

class KotifyTest {

    companion object {
        /**
         * Port 0 lets the OS pick a free port, and the next line reads it back from the server's
         * address.
         */
        private val server = start(0)
        private val baseUrl = "http://127.0.0.1:${server.address.port}"
        private val kotify = Kotify("test-token", baseUrl)

        @JvmStatic
        @AfterAll
        fun stop() = server.stop(0)
    }

    @Test
    fun `albums get decodes the album`() = runBlocking {
        assertEquals(Album("al1", "Night Ferry"), kotify.albums.get("al1"))
    }

    @Test
    fun `albums getAsync gives a deferred album`() = runBlocking {
        assertEquals("Paper Suns", kotify.albums.getAsync("al2").await().name)
    }

    @Test
    fun `albums getSeveral leaves out albums outside the market`() = runBlocking {
        assertEquals(listOf("al1", "al3"), kotify.albums.getSeveral(listOf("al1", "al2", "al3"), "US").map(Album::id))
    }

    @Test
    fun `albums getTracks gives the slice and the total`() = runBlocking {
        val page = kotify.albums.getTracks("al1", limit = 1, offset = 1)
        assertEquals(listOf("t2"), page.items.map(Track::id))
        assertEquals(3, page.total)
        assertEquals(2, kotify.albums.getTracks("al1", market = "US").total)
    }

    @Test
    fun `albums getSaved gives a window of the saved albums`() = runBlocking {
        // drop(1).take(2) over the saved list skips al1 and yields al2 and al3.
        assertEquals(listOf("al2", "al3"), kotify.albums.getSaved(limit = 2, offset = 1).map(Album::id))
    }

    @Test
    fun `artists get decodes the artist`() = runBlocking {
        assertEquals(Artist("ar2", "Mira Vale"), kotify.artists.get("ar2"))
    }

    @Test
    fun `artists getTopTracks orders by popularity within the market`() = runBlocking {
        // Expects only ar1's tracks sold in US, sorted by descending popularity.
        assertEquals(listOf("t6", "t2", "t1"), kotify.artists.getTopTracks("ar1", "US").tracks.map(Track::id))
    }

    @Test
    fun `tracks get decodes the track`() = runBlocking {
        assertEquals(Track("t4", "Origami"), kotify.tracks.get("t4"))
    }

    @Test
    fun `a caller's own request goes through a service`() = runBlocking {
        // Both builder styles set the same path: assigning the property here, and calling setPath
        // on the next line.
        assertEquals("Crossing", kotify.tracks.request(Track.serializer()) { path = "/v1/tracks/t2" }.name)
        val deferred = kotify.albums.requestAsync(Album.serializer()) { setPath("/v1/albums/al3") }
        assertEquals("Low Tide", deferred.await().name)
    }

    @Test
    fun `an unknown id ends in the request's exception`() {
        val e = assertThrows<IllegalStateException> { runBlocking { kotify.artists.get("nobody") } }
        assertTrue("404" in e.message!!)
    }

    @Test
    fun `an empty token ends in the request's exception`() {
        val e = assertThrows<IllegalStateException> { runBlocking { Kotify("", baseUrl).tracks.get("t1") } }
        assertTrue("401" in e.message!!)
    }

    @Test
    fun `models decode by the rules their comments state`() {
        // These decodes use kotify.json, which skips unknown keys. The last one is expected to
        // fail on JSON that holds only a name.
        assertEquals(Image("u"), kotify.json.decodeFromString(Image.serializer(), """{"url": "u"}"""))
        assertEquals(Followers(null, 3), kotify.json.decodeFromString(Followers.serializer(), """{"total": 3}"""))
        assertEquals(Episode("e"), kotify.json.decodeFromString(Episode.serializer(), """{"id": "e", "name": "n"}"""))
        assertThrows<Exception> { kotify.json.decodeFromString(Show.serializer(), """{"name": "n"}""") }
    }
}
