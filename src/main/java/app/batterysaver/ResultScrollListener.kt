/*
 * Links the result list's scroll position to a collapsing header. The header moves up with the
 * list until it reaches maxOffset, and its status text and subtitle fade out as it goes. Past that
 * point the header is pinned fully hidden.
 */
package app.batterysaver

import androidx.recyclerview.widget.RecyclerView
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverResultScreen

class ResultScrollListener(val screen: BatterySaverResultScreen) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        screen.binding?.let {
            // Negated, so scrolling down yields values from 0 down toward -maxOffset and below.
            screen.scrollOffset = -it.resultList.computeVerticalScrollOffset().toFloat()
            if (screen.scrollOffset >= -screen.maxOffset && screen.scrollOffset <= 0) {
                screen.binding!!.header.translationY = screen.scrollOffset
                // Fade the header texts out while the header moves up
                val f: Float =
                    (screen.binding!!.header.getTranslationY() - (-screen.maxOffset)) / (0f - (-screen.maxOffset))
                screen.binding!!.statusText.alpha = f
                screen.binding!!.headerSubtitle.alpha = f
            } else if (screen.scrollOffset < -screen.maxOffset &&
                screen.binding!!.header.getTranslationY() != -screen.maxOffset
            ) {
                screen.binding!!.header.translationY = -screen.maxOffset
                screen.binding!!.headerSubtitle.alpha = 0f
                screen.binding!!.statusText.alpha = 0f
            }
        }
    }
}
