/*
 * Shared lookup from two exact http URLs, trailing slash included, to their https forms, filled
 * when the object is first accessed.
 */
package app.wifi2

import android.content.Context

object UrlMapper {
    var appContext: Context? = null

    val redirects = HashMap<String, String>()

    init {
        redirects["http://www.facebook.com/"] = "https://www.facebook.com/"
        redirects["http://www.stackoverflow.com/"] = "https://stackoverflow.com/"
    }
}
