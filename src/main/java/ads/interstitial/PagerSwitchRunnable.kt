/*
 * Moves a ViewPager to its second page when run.
 */
package ads.interstitial

import androidx.viewpager.widget.ViewPager

class PagerSwitchRunnable(private val pager: ViewPager) : Runnable {
    override fun run() {
        pager.currentItem = 1
    }
}
