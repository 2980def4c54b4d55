/*
 * Sizes grid cells so that native ads and view types 1 and 2 take three spans, while every other
 * item takes one.
 */
package app.home

import androidx.recyclerview.widget.GridLayoutManager

class AdSpanSizeLookup(
    private val adOwner: NativeAdAdapterHost
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val type = adOwner.adapter?.getItemViewType(position) ?: 0
        val isAd = adOwner.adapter?.isNativeAdType(type) == true

        return if (isAd || type == 1 || type == 2) {
            3
        } else {
            1
        }
    }
}
