/*
 * Makes the not-safe screen's divider follow the list's scroll. Each scroll event stores the
 * negated vertical offset in the screen's scrollOffset. The divider's translationY is then kept
 * between -headerPadding and 0.
 */
package app.wifi3

import androidx.recyclerview.widget.RecyclerView
import com.example.antivirus.applock.clean.functions.wifiscanner.screens.WifiSecurityNotSafeScreen

class ScrollTranslationListener(private val screen : WifiSecurityNotSafeScreen) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Events that arrive while binding is null are skipped, so the !! uses below do not throw.
        if (screen.binding != null) {
            screen.scrollOffset = -screen.binding!!.itemList.computeVerticalScrollOffset().toFloat()
            hideHeader()
        }
    }

    // Moves the header with the list until it is scrolled out by headerPadding, then keeps it there
    private fun hideHeader() {
        when {
            // For example, with headerPadding 48 an offset of -30 moves the divider to -30, while
            // -90 pins it at -48. The inner check skips rewriting an unchanged value.
            screen.scrollOffset < (-screen.headerPadding) -> {
                if (screen.binding!!.divider.translationY != (-screen.headerPadding)) {
                    screen.binding!!.divider.translationY = -screen.headerPadding
                }
            }
            screen.scrollOffset >= (-screen.headerPadding) && screen.scrollOffset <= 0f -> {
                screen.binding!!.divider.translationY = screen.scrollOffset
            }
        }
    }
}
