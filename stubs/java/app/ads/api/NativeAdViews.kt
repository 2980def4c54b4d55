// Cross-part stand-in (app lock): only what app/applock/password/LoginScreen.kt calls, until the ads
// part brings its own class into the build. Delete this file then.
package app.ads.api

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.garterix.ads.mediation.adapter.ui.AdvertiserView
import com.garterix.ads.mediation.adapter.ui.MediaView

class NativeAdViews(
    val root: View, val headline: TextView?, val body: TextView?, val icon: MediaView?,
    val media: MediaView?, val callToAction: Button?, val advertiser: AdvertiserView?
)
