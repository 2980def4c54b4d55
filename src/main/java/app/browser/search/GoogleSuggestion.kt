package app.browser.search

import android.util.Xml
import androidx.lifecycle.MutableLiveData
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal class GoogleSuggestion {
    val suggestions = MutableLiveData<List<String>>()

    // Loads Google search suggestions for the text into suggestions;
    // posts null (and asks nothing) for empty text, and null when the request or parsing fails
    suspend fun loadXmlFromGoogleSuggestion(searchText: String): Unit = coroutineScope {

        if (searchText.isEmpty()) {
            suggestions.postValue(null)
            return@coroutineScope
        }

        var stream: InputStream? = null
        try {
            // The isActive checks stop work between steps, so a cancelled load never posts a
            // parsed result.
            if (isActive) {
                stream = openSuggestionStream(SUGGEST_URL + URLEncoder.encode(searchText, "UTF-8"))
                if (stream != null) {
                    if (isActive) {
                        val result = parseSuggestions(stream)
                        if (isActive)
                            suggestions.postValue(result)
                    }
                }
            }
        } catch (e: Exception) {
            suggestions.postValue(null)
        } finally {
            // Also closes the stream when parsing was never reached; parseSuggestions closes it
            // too.
            stream?.close()
        }
    }



    @Throws(IOException::class)
    private fun openSuggestionStream(queryString: String): InputStream? {
        val target = URL(queryString)

        return with(target.openConnection() as HttpURLConnection) {
            // Times are in milliseconds: 10 s to read, 15 s to connect.
            val timeoutMillis = 10000
            readTimeout = timeoutMillis
            connectTimeout = 15000
            requestMethod = "GET"
            doInput = true

            // Starts the query
            connect()

            inputStream
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseSuggestions(stream: InputStream): List<String> {
        // We need to extract the value of the "data" attribute in each "suggestion" element.

        // XMLPullParser gives easy access to elements of an XML stream similar
        // to using a database cursor.
        var suggestions: List<String>
        try {
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            // The response bytes are decoded as ISO-8859-1, so non-ASCII suggestions only come out
            // right if the endpoint sends that charset.
            val encoding = "ISO-8859-1"
            parser.setInput(stream, encoding)
            // Moves to the root start tag, which readSuggestionList requires to be "toplevel".
            parser.nextTag()

            // Parse the response and gets a list of suggestions
            suggestions = readSuggestionList(parser)
        } finally {
            stream.close()
        }
        return suggestions
    }

    // Expects to start at a "toplevel" tag and will read each top level
    // "CompleteSuggestion" tag into a list of suggestions.
    @Throws(IOException::class, XmlPullParserException::class)
    fun readSuggestionList(parser: XmlPullParser): List<String> {
        val suggestions: MutableList<String> = ArrayList()

        // Adds exactly one entry per CompleteSuggestion: an empty string if it has no suggestion
        // child, and the last data value if it has several.
        fun readCompleteSuggestion() {
            var suggestionData = ""
            parser.require(XmlPullParser.START_TAG, null, CompleteSuggestion.NAME)
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG)
                    continue
                when (parser.name) {
                    Suggestion.NAME -> {
                        parser.require(XmlPullParser.START_TAG, null, Suggestion.NAME)
                        suggestionData = parser.getAttributeValue(null, Suggestion.ATTR_DATA)
                        // nextTag skips only whitespace, so a suggestion element with text or
                        // children throws.
                        parser.nextTag()
                        parser.require(XmlPullParser.END_TAG, null, Suggestion.NAME)
                    }
                    else -> skipElement(parser)
                }
            }
            suggestions.add(suggestionData)
        }

        parser.require(XmlPullParser.START_TAG, null, TopLevel.NAME)
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                CompleteSuggestion.NAME -> readCompleteSuggestion()
                else -> skipElement(parser)
            }
        }

        return suggestions
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun skipElement(parser: XmlPullParser) {
        // Must start on a start tag; counting depth consumes through the matching end tag. For
        // <a><b/></a>, depth goes 1, 2, 1, 0.
        check(parser.eventType == XmlPullParser.START_TAG)
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    companion object {
        // Google's toolbar suggestion endpoint; the query is appended to it. The system property
        // suggest.url points it elsewhere (the stand-in server in stubs/).
        private val SUGGEST_URL: String
            get() = System.getProperty("suggest.url") ?: "https://suggestqueries.google.com/complete/search?output=toolbar&hl=en&q="

        private object TopLevel {
            const val NAME = "toplevel"
        }

        private object CompleteSuggestion {
            const val NAME = "CompleteSuggestion"
        }
    }

    private object Suggestion {
        const val NAME = "suggestion"
        const val ATTR_DATA = "data"
    }
}
