package app.browser.search

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import suggest.SuggestServer

/** Search suggestions of the private browser, answered by the stand-in server from its word list. */
@RunWith(RobolectricTestRunner::class)
class GoogleSuggestionTest {
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = SuggestServer.start(0, SuggestServer.readWords("stubs/data/suggest-words.txt"))
        System.setProperty("suggest.url", "http://127.0.0.1:${server.address.port}/complete/search?q=")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("suggest.url")
    }

    private fun load(text: String): List<String>? {
        val suggestion = GoogleSuggestion()
        runBlocking { suggestion.loadXmlFromGoogleSuggestion(text) }
        shadowOf(Looper.getMainLooper()).idle()
        return suggestion.suggestions.value
    }

    @Test
    fun typedTextGivesTheMatchingSuggestions() {
        assertEquals(listOf("weather", "weather today", "weather tomorrow"), load("Wea"))
        assertEquals(listOf("recipe for pancakes"), load("recipe f"))
    }

    @Test
    fun emptyTextOrUnreachableServerGivesNoSuggestions() {
        assertNull(load(""))
        server.stop(0)
        assertNull(load("wea"))
    }
}
