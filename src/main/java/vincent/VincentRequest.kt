/*
 * A StringRequest whose headers come from a private map that callers fill through getHeaders
 * before queuing.
 */
package vincent

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class VincentRequest(
    method: Int,
    url: String,
    listener: Response.Listener<String?>,
    errorListener: Response.ErrorListener
) : StringRequest(method, url, listener, errorListener) {
    private val headers = HashMap<String, String>()

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        // The same map instance is returned each time, so writes through it persist.
        return headers
    }
}
