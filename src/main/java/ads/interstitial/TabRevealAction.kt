/*
 * Callable action that shows the tab bar and, after 2000ms, moves the pager to its second page.
 */
package ads.interstitial

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class TabRevealAction(
    private val tabLayout: TabLayout,
    private val pager: ViewPager
) : () -> Unit {
    override fun invoke() {
        tabLayout.visibility = View.VISIBLE
        // The page switch runs through PagerSwitchRunnable, posted on the pager's message queue.
        pager.postDelayed(PagerSwitchRunnable(pager), 2000)
    }
}
