package ads.interstitial

/**
 * This clear step drops only shownAd and leaves cachedAd and interstitialAd as they are.
 */
internal object ClearShownAdAction : () -> Unit {
    override fun invoke() {
        shownAd = null // Xóa quảng cáo đã hiển thị
    }
}
