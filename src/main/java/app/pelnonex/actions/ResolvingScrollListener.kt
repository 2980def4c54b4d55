/*
 * Collapses the result screen's header as its list scrolls. footerDivider follows the scroll until
 * collapseDistance, while headerLayout fades out and actionBarBg fades in over that same distance.
 * The offset is stored on the screen. Nothing happens while the screen has no binding.
 */
package app.pelnonex.actions

import androidx.recyclerview.widget.RecyclerView
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexResultScreen

class ResolvingScrollListener(
    val screen: PelnoNexResultScreen
) :RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        screen.binding?.let {binding->
            with(screen) {
                // The offset is negated, so it runs from 0 at the top down to negative values as
                // the list scrolls.
                scrollOffset = -binding.itemList.computeVerticalScrollOffset().toFloat()
                if (scrollOffset >= -collapseDistance && scrollOffset <= 0f) {
                    // While scrolling, move footer divider normally
                    binding.footerDivider.translationY = scrollOffset
                    // The fraction runs from 0 at full collapse to 1 at the top. With
                    // collapseDistance 200 and offset -50, it is (-50 + 200) / 200 = 0.75, so the
                    // header alpha is 0.75 and the bar background alpha is 0.25.
                    val fraction = (binding.footerDivider.translationY - (-collapseDistance)) / (0f - (-collapseDistance))
                    binding.headerLayout.alpha = fraction
                    // The bar's background shows as the header fades.
                    binding.actionBarBg.alpha = 1f - fraction
                } else if (scrollOffset < -collapseDistance) {
                    // Once past -collapseDistance, pin the translation and hide the header
                    if (binding.footerDivider.translationY != -collapseDistance) {
                        binding.footerDivider.translationY = -collapseDistance
                        binding.headerLayout.alpha = 0f
                        binding.actionBarBg.alpha = 1f
                    }
                }
            }
        }
    }
}
