/*
 * A clear action that does nothing, so showInterstitialAd never clears interstitialAd.
 */
package ads.interstitial

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
