/*
 * Scroll listener that slides the setup screen's header up with the list and fades the app bar out
 * as it goes. On each scroll it reads the list's absolute vertical offset, so the result does not
 * depend on earlier events.
 */
package app.intruder.nav

import androidx.recyclerview.widget.RecyclerView
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSetupScreen

class AppLockSetupScrollListener(val screen: AppLockSetupScreen) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (screen.binding != null) {
            // The offset is negated, so scrolling down 50px gives -50.
            screen.headerAlphaDiff = -screen.binding!!.recyclerView.computeVerticalScrollOffset().toFloat()

            if (screen.headerAlphaDiff>= -screen.headerPadding &&
                screen.headerAlphaDiff <= 0f
            ) {
                screen.binding!!.headerView.translationY = screen.headerAlphaDiff
                val translation = screen.binding!!.headerView.translationY
                val distance = -screen.headerPadding
                // Map the header's translation from [-headerOffset, 0] to an alpha from 0 to 1
                val alpha = (translation - distance) / (0f - distance) * (1f - 0f) + 0f

                screen.binding!!.appBar.alpha = alpha
            } else if (screen.headerAlphaDiff < - screen.headerPadding) {
                // Past the limit, the header is pinned and the app bar hidden, but only once, so
                // later scrolls do not write the same values again.
                if (screen.binding!!.headerView.translationY != -screen.headerPadding) {
                    screen.binding!!.headerView.translationY = -screen.headerPadding
                    screen.binding!!.appBar.alpha = 0f
                }
            }
        }

    }
}
