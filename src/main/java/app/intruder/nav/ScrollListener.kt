/*
 * Collapses the manager screen's header as the list scrolls. The header follows the scroll offset
 * and the toolbar fades until the offset passes contentTopPadding, where both are held at their
 * limits.
 */
package app.intruder.nav

import androidx.recyclerview.widget.RecyclerView
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockManagerScreen

class ScrollListener(private val screen: AppLockManagerScreen) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        with(screen) {
            if (binding != null) {
                // The offset is negated, so scrolling down 40 px gives -40 and the top of the list
                // gives 0.
                scrollThreshold = -binding!!.recyclerView.computeVerticalScrollOffset().toFloat()
                // Adjust content transformation based on scrollThreshold

                if (scrollThreshold >= -contentTopPadding && scrollThreshold <= 0f) {
                    // Within the collapse range: follow the list and fade
                    binding!!.headerView.translationY = scrollThreshold

                    val start = -contentTopPadding
                    // The fraction runs from 0 at -contentTopPadding to 1 at 0. With a padding of
                    // 200 and an offset of -50, it is 150/200 = 0.75, so the toolbar alpha is
                    // 0.75.
                    val fraction = (binding!!.headerView.translationY - start) / (0f - start)
                    val alpha = 0f + (1f - 0f) * fraction
                    binding!!.toolbar.alpha = alpha
                } else if (scrollThreshold < -contentTopPadding) {
                    // Past the collapse range: hold at the limit
                    if (binding!!.headerView.translationY != -contentTopPadding) {
                        binding!!.headerView.translationY = -contentTopPadding
                        binding!!.toolbar.alpha = 0f

                    }
                }
            }
        }

    }
}
