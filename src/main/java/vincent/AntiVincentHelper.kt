/*
 * Scans apps against a remote malware service and stores the verdicts through the repository.
 * scanAll and scanPackage both go through scanInternal, which first fetches the server's current
 * scan count and then posts only apps whose stored serverVersion is below that count. It then
 * writes each detected virus name, with that count, back to the app DAO, and the caller reads the
 * results from the repository. Both network calls are Volley requests on one shared queue, turned
 * into suspending calls with suspendCancellableCoroutine. Failures other than cancellation are
 * swallowed, so callers then read whatever the repository already held.
 */
package vincent

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import entity.AntiAppInfo
import antivirus.repository.AntiAppRepository
import antivirus.repository.allVirusInfo
import antivirus.repository.virusNameOf
import app.antivirus.model.AntiVirusInfo
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.vincent.engine.Engine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import kotlin.coroutines.resumeWithException
import logging.log

class AntiVincentHelper(
    private val context: Context,
    private val repository: AntiAppRepository
) {

    /**
     * Sent as the "verbose" header on every query.
     */
    private val version = "1"
    private val tag = "TAG_VINCENT_REQUEST"
    // The system property vincent.server.url, when set, points the client at another server.
    var serverUrl = "https://203.0.113.10/v1/query"
        get() = System.getProperty("vincent.server.url") ?: field

    /**
     * One queue, created from the context, carries both the count request and the query request.
     */
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context)

    // Current scan version of the server; apps scanned with an older one are queried again.
    private suspend fun fetchCount(): Int = suspendCancellableCoroutine { continuation ->
        val request = StringRequest(
            Request.Method.GET, serverUrl,
            { response ->
                try {
                    // A body that is not a plain integer makes toInt throw NumberFormatException,
                    // which reaches the caller as a failure.
                    continuation.resumeWith(Result.success(response.toInt()))
                } catch (e: Exception) {
                    continuation.resumeWith(Result.failure(e))
                }
            },
            { continuation.resumeWithException(it) }
        )
        requestQueue.add(request)
    }

    private suspend fun queryVirusInfo(apps: List<AntiAppInfo>, count: Int): List<VirusInfo> =
        suspendCancellableCoroutine { continuation ->
            val array = JSONArray()
            apps.forEach { appInfo ->
                if (appInfo.serverVersion < count) {
                    array.put(JSONObject().apply {
                        put("packageName", appInfo.packageName)
                        put("versionCode", appInfo.versionCode)
                        put("versionName", appInfo.versionName)
                        put("md5", appInfo.md5)
                        put("sha256", appInfo.sha256)
                    })
                }
            }
            // The JSON list travels in the "data" header rather than the request body.
            val data = array.toString()
            val request = VincentRequest(Request.Method.POST, serverUrl, { response ->
                val virusInfoList: List<VirusInfo> = if (response != null) {
                    // The Base64 response is decoded by the native engine.
                    val decoded = Base64.decode(response.toByteArray(), Base64.NO_WRAP)
                    val result = Engine.get(context, String(decoded, Charsets.UTF_8))
                    log(tag, "VincentResult $result")
                    val list = ArrayList<VirusInfo>()
                    try {
                        val jsonObject = JSONObject(result)
                        // "success" is compared ignoring case; any other value leaves the list
                        // empty.
                        if ("true".equals(jsonObject.getString("success"), true)) {
                            val jsonArray = jsonObject.getJSONArray("results")
                            for (i in 0 until jsonArray.length()) {
                                val item = jsonArray.getJSONObject(i)
                                val category = item.getString("category")
                                val md5 = item.getString("md5")
                                val name = item.getString("virus_name")
                                // Only entries with category "Malware", in any case, and a
                                // non-empty md5 are kept.
                                if ("Malware".equals(category, true) && !TextUtils.isEmpty(md5)) {
                                    list.add(VirusInfo(md5, name))
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        continuation.resumeWithException(e)
                        // Returning here skips the success resume below, so the continuation is
                        // resumed only once.
                        return@VincentRequest
                    }
                    list
                } else {
                    // A null response counts as no detections.
                    emptyList()
                }
                continuation.resumeWith(Result.success(virusInfoList))
            }, { continuation.resumeWithException(it) }).apply {
                // getHeaders returns VincentRequest's own mutable map, so these puts become the
                // headers that are sent.
                getHeaders()["locale"] = Locale.getDefault().country
                getHeaders()["packageName"] = context.packageName
                var versionCode = 0
                try {
                    // If the own package can't be found, the header stays "0".
                    versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                getHeaders()["versionCode"] = versionCode.toString()
                getHeaders()["verbose"] = version
                getHeaders()["data"] = data
            }
            requestQueue.add(request)
        }

    data class VirusInfo(val md5: String, val virusName: String)

    suspend fun scanAll(): List<AntiVirusInfo> {
        /**
         * Repository reads run on the IO dispatcher.
         */
        val appInfoList = withContext(Dispatchers.IO) { repository.getAllAppInfo() }
        scanInternal(appInfoList)
        return withContext(Dispatchers.IO) { repository.allVirusInfo() }
    }

    suspend fun scanPackage(appInfo: AntiAppInfo): AntiVirusInfo? {
        scanInternal(arrayListOf(appInfo))
        // A null name becomes an empty string, so an empty result means no detection and null is
        // returned.
        val virusName = withContext(Dispatchers.IO) { repository.virusNameOf(appInfo.packageName).orEmpty() }
        if (virusName.length > 0) {
            return AntiVirusInfo(appInfo.packageName, virusName)
        }
        return null
    }

    private suspend fun scanInternal(appInfoList: List<AntiAppInfo>) {
        try {
            val count = fetchCount()
            val virusInfoList = queryVirusInfo(appInfoList, count)
            // Each detection is matched to the first app with an equal md5, which gets the virus
            // name and the count. Detections with no matching app are dropped.
            val listOf = virusInfoList
                .map { virus -> appInfoList.find { it.md5 == virus.md5 }?.apply { virusName = virus.virusName;serverVersion = count } }
                .filterNotNull()
            // Only detected apps are written. Other apps keep their old serverVersion, so they are
            // sent again on the next scan.
            listOf.forEach { appInfo ->
                repository.appDao.updateVirus(appInfo.virusName, appInfo.serverVersion, appInfo.packageName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Cancellation goes on to the caller; any other failure keeps the stored results.
            if (e is CancellationException) throw e
        }
    }
}
