package ads.interstitial

/**
 * After this runs, a later forceShowInterstitialAd finds no ad and simply continues.
 */
internal object ClearCachedAdAction : () -> Unit {
    override fun invoke() {
        // Xóa quảng cáo đã cache
        cachedAd = null
    }
}
