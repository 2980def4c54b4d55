package app.ads

import android.text.TextUtils
import com.antivirusmaster.oneboostcleaner.R
import fenreria.tracker.AdsSdk
import io.reactivex.disposables.Disposable

/**
 * A null or empty wid leaves the key out; a numeric one is sent as a number, not as text.
 */
fun fetchInterstitialAd(wid: String?, listener: LoadListener<AdvertData>): Disposable {
    // The SDK's API host is a setting (R.string.ads_fenreria_server), by default this machine.
    val request = AnalyticsParams(AdsSdk.Holder.INSTANCE.context!!.getString(R.string.ads_fenreria_server) + "/advert/interstitial")
    request.params["source"] = "self"
    if (!TextUtils.isEmpty(wid)){
        try {
            val i = Integer.parseInt(wid)
            request.params["wid"] = i
        }catch (e : Exception){
            // a non-numeric id is left out of the request
        }
    }
    return Requests.fetchFile(
        request.host,
        request.toJsonObject().toString(),
        JsonParser(AdvertData::class.java, "data"),
        listener
    )
}
