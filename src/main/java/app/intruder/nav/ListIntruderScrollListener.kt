/*
 * Scroll listener that moves the list screen's background up and fades the app bar. Unlike the
 * setup listener, it keeps a running offset on the screen built from the sum of scroll deltas, so
 * its value depends on every earlier event and on scrollOffset starting at 0.
 */
package app.intruder.nav

import androidx.recyclerview.widget.RecyclerView
import com.example.antivirus.applock.clean.functions.applock.screens.ListIntruderScreen

class ListIntruderScrollListener(val screen: ListIntruderScreen) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (screen.binding != null) {
            // Scrolling down gives a positive dy, so the offset grows more negative: three scrolls
            // of 40 give -120.
            screen.scrollOffset += -dy

            if (screen.scrollOffset >= -screen.headerPaddingTop &&
                screen.scrollOffset <= 0f
            ) {
                screen.binding!!.viewBackground.translationY = screen.scrollOffset
                val translation = screen.binding!!.viewBackground.translationY
                val distance = -screen.headerPaddingTop
                // Map the background's translation from [-headerPaddingTop, 0] to an alpha from 0 to 1
                val alpha = (translation - distance) / (0f - distance) * (1f - 0f) + 0f

                screen.binding!!.appBar.alpha = alpha
            } else if (screen.scrollOffset < - screen.headerPaddingTop) {
                // Pins the background at its limit and hides the app bar only when the background
                // is not already there.
                if (screen.binding!!.viewBackground.translationY != -screen.headerPaddingTop) {
                    screen.binding!!.viewBackground.translationY = -screen.headerPaddingTop
                    screen.binding!!.appBar.alpha = 0f
                }
            }
        }

    }
}
