/*
 * Ties the result list's scroll position to the divider and footer. The divider follows the scroll
 * up by at most headerHeight pixels while the footer fades out, and past that point both stay
 * fixed.
 */
package app.belrilio.screen

import androidx.recyclerview.widget.RecyclerView
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioResultScreen

/**
 * Footer alpha bounds: 0 when the divider is fully raised and 1 when it rests.
 */
private const val DIVIDER_TOP_GUIDELINE_PERCENT = 0.0f
private const val DIVIDER_BOTTOM_GUIDELINE_PERCENT = 1.0f

internal class ResultScrollListener(private val screen: BelriLioResultScreen): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Skips all work when the screen's binding is already gone.
        screen._binding?.apply {
            // The offset is negated, so scrolling the list down by 120 px gives -120.
            val scrollY = -screen.binding.recyclerView.computeVerticalScrollOffset().toFloat()
            screen.headerTranslation = scrollY

            screen.headerTranslation.let {
                when {
                    it in -screen.headerHeight..0f -> {
                        // Divider slides up to the top of the screen
                        screen.binding.divider.translationY = screen.headerTranslation
                        // Map the divider offset from -headerHeight..0 onto the footer alpha
                        val translationY = screen.binding.divider.translationY
                        val start = -screen.headerHeight
                        // Example: with headerHeight 200 and translationY -50, the ratio is (-50 +
                        // 200) / 200 = 0.75, so the footer alpha is 0.75. At -200 it is 0.
                        val scrollRatio = (translationY - start) / (0f - start)
                        screen.binding.footerLayout.alpha = (DIVIDER_BOTTOM_GUIDELINE_PERCENT - DIVIDER_TOP_GUIDELINE_PERCENT) * scrollRatio + DIVIDER_TOP_GUIDELINE_PERCENT
                    }
                    it < -screen.headerHeight -> {
                        // Writes only when the limit is first crossed, so further scrolling past
                        // it makes no view updates.
                        if (screen.binding.divider.translationY != -screen.headerHeight) {
                            // Stop divider from moving when it reaches the top of the screen
                            screen.binding.divider.translationY = -screen.headerHeight
                            screen.binding.footerLayout.alpha = DIVIDER_TOP_GUIDELINE_PERCENT
                        }
                    }
                    else -> { }
                }
            }
        }
    }
}
