/*
 * Moves and resizes the address bar of a MidaFenMainScreen on each animation frame. The listener
 * does nothing while the screen is not visible. Mode 0 reads the animated Float as the bar's y
 * position. It maps that position linearly between a 12dp top and the bar's laid-out top to grow
 * the bar's height and cross-fade its icons. Any other mode reads the value as the address card's
 * horizontal margin. It derives the card radius, padding and icon alphas through
 * FileFormatter.interpolate against the home icon's width and 16dp. Either mode throws
 * ClassCastException if the animator produces non-Float values.
 */
package app.midafen.animation

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.imagecache.FileFormatter
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

class MidaFenAnimationListener(private val screen : MidaFenMainScreen, private val mode : Int) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Frames arriving after the screen is hidden are ignored, so its views are not touched.
        if (screen.isVisible){
            when(mode){
                0->{
                    val animatedValue = (animation.animatedValue as Float)
                    screen.binding.addressBar.y = animatedValue
                    // 12dp converted to pixels
                    val topTouch = screen.requireContext().resources.displayMetrics.densityDpi / 160f * 12f
                    val minValue = screen.resources.getDimension(R.dimen.private_browser_home_address_bar_min_height)
                    // The height is min at y = topTouch and max at y = addressBar.top, and is not
                    // clamped outside that range. For example, with min 40, max 56, topTouch 36,
                    // top 136 and y 86, the fraction is 0.5 and the height is 48.
                    val cHeight = (screen.resources.getDimension(R.dimen.private_browser_home_address_bar_max_height) - minValue) * ((animatedValue - topTouch) / (screen.binding.addressBar.top.toFloat() - topTouch)) + minValue
                    val layoutParams = screen.binding.addressBar.layoutParams
                    layoutParams.height = cHeight.toInt()
                    // Reassigning the params is what applies the new height.
                    screen.binding.addressBar.layoutParams = layoutParams
                    val topCenter = screen.requireContext().resources.displayMetrics.densityDpi / 160f * 12f
                    // The same unclamped fraction serves as alpha, so these icons fade in as y
                    // nears the bar's top. The back icon below gets the complement and fades out.
                    screen.binding.llHomeTabCount.alpha = 0f + (1f - 0f) * (animatedValue - topCenter) / (screen.binding.addressBar.top.toFloat() - topCenter)
                    screen.binding.imgIncognito.alpha = 0f + (1f - 0f) * (animatedValue - topCenter) / (screen.binding.addressBar.top.toFloat() - topCenter)
                    screen.binding.imgSearchIcon.alpha = 0f + (1f - 0f) * (animatedValue - topCenter) / (screen.binding.addressBar.top.toFloat() - topCenter)
                    screen.binding.imgSearchBack.alpha = 1f - (0f + (1f - 0f) * (animatedValue - topCenter) / (screen.binding.addressBar.top.toFloat() - topCenter))
                }
                else->{
                    val animatedValue = (animation.animatedValue as Float)
                    // All four calls pass the same value, width and 16dp, and differ only in the
                    // two end values. The end values are dp radii here, padding below, and 1 to 0
                    // for alpha.
                    val topLeft = FileFormatter.interpolate(animatedValue, screen.binding.imgAppbarHome.width.toFloat(), FileFormatter.dpToPx(16f, screen.requireContext()), FileFormatter.dpToPx(4f, screen.requireContext()), FileFormatter.dpToPx(18f, screen.requireContext()))
                    val topStart = FileFormatter.interpolate(animatedValue, screen.binding.imgAppbarHome.width.toFloat(), FileFormatter.dpToPx(16f, screen.requireContext()), FileFormatter.dpToPx(30f, screen.requireContext()), FileFormatter.dpToPx(35f, screen.requireContext()))
                    val topEnd = FileFormatter.interpolate(animatedValue, screen.binding.imgAppbarHome.width.toFloat(), FileFormatter.dpToPx(16f, screen.requireContext()), FileFormatter.dpToPx(5f, screen.requireContext()), FileFormatter.dpToPx(30f, screen.requireContext()))
                    val alphaBtn = FileFormatter.interpolate(animatedValue, screen.binding.imgAppbarHome.width.toFloat(), FileFormatter.dpToPx(16f, screen.requireContext()), 1f, 0f)
                    // The margin is truncated to whole pixels and applied to both sides, so the
                    // card narrows symmetrically.
                    val margin = animatedValue.toInt()
                    val layoutParams = (screen.binding.addressCard.layoutParams as ViewGroup.MarginLayoutParams).let{
                        it.marginStart = margin
                        it.marginEnd = margin
                        it
                    }
                    screen.binding.addressCard.layoutParams = layoutParams
                    screen.binding.addressCard.requestLayout()
                    screen.binding.addressCard.radius = topLeft
                    // Padding is horizontal only, and the top and bottom stay 0.
                    screen.binding.addressContent.setPadding(topStart.toInt(), 0, topEnd.toInt(), 0)
                    screen.binding.imgAppbarHome.alpha = alphaBtn
                    screen.binding.llAppbarTabCount.alpha = alphaBtn
                    // The back icon takes 1 − alphaBtn, so it appears as the home, tab-count and
                    // lock icons fade.
                    screen.binding.imgAppbarBack.alpha = 1f - alphaBtn
                    screen.binding.imgAppbarLock.alpha = alphaBtn
                }
            }
        }
    }
}
