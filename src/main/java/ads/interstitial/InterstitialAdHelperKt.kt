/*
 * Holds the shared ad slots and last-shown time, and the flow for showing an ad. showAdIfReady
 * shows an ad only if the app is in the foreground, an ad exists and the cooldown has passed. It
 * then shows a LoadingDialog for two seconds, attaches a FullScreenAdCallback carrying the clear
 * action, and shows the ad. Otherwise onAdComplete still runs once the activity is resumed, so
 * callers always continue. forceShowInterstitialAd uses cachedAd, cancels the pending
 * clearAdRunnable, and clears cachedAd once that ad ends.
 */
@file:JvmName("InterstitialAdHelperKt")

package ads.interstitial

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import ads.mediation2.InterstitialAdForwarder
import ads.trigger.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@JvmField
var lastAdShownTime = 0L

@JvmField
var interstitialAd: InterstitialAdForwarder? = null

@JvmField
var cachedAd: InterstitialAdForwarder? = null

@JvmField
var shownAd: InterstitialAdForwarder? = null

val mainHandler = Handler(Looper.getMainLooper())

val clearAdRunnable: Runnable = AppInitTask.INSTANCE

val resumeRunnable: Runnable = DeferredInitTask.APP_INIT

fun isCooldownElapsed() = System.currentTimeMillis() - lastAdShownTime > 15000

/**
 * For example, with lastAdShownTime at 100000 ms and now at 110000 ms, the result is 100000 +
 * 15000 - 110000 = 5000 ms. At 115000 ms or later it returns 0.
 */
fun getRemainingCooldown(): Long =
    if (isCooldownElapsed()) 0L
    else (lastAdShownTime + 15000 - System.currentTimeMillis()).coerceAtLeast(0L)

fun ComponentActivity.showInterstitialAd(onAdComplete: () -> Unit) {
    showAdIfReady(this, interstitialAd, onAdComplete, NoOpAction)
}

fun showAdIfReady(
    context: ComponentActivity,
    ad: InterstitialAdForwarder?,
    onAdComplete: () -> Unit,
    clear: () -> Unit
) {
    val appForegroundState = AppInfo.isAppForeground
    if (appForegroundState && ad != null && isCooldownElapsed()) {
        context.lifecycleScope.launch {
            val loadingDialog = LoadingDialog(context).apply {
                show()
            }
            try {
                // The finally block dismisses the dialog even if the coroutine is cancelled during
                // the delay; the ad is then not shown.
                delay(2000)
            } finally {
                loadingDialog.dismiss()
            }
            ad.listener = FullScreenAdCallback(context, clear, onAdComplete)
            ad.ad.showAd(context)
        }
    } else {
        context.lifecycleScope.launchWhenResumed {
            onAdComplete()
        }
    }
}

fun forceShowInterstitialAd(context: ComponentActivity, onAdComplete: () -> Unit) {
    val ad = cachedAd
    mainHandler.removeCallbacks(clearAdRunnable)
    showAdIfReady(context, ad, onAdComplete, ClearCachedAdAction)
}
