package utils

import android.view.animation.AlphaAnimation
import app.base.BaseFragment

/**
 * Fade of a screen's views before it moves on; it keeps its end alpha and lasts the screen's
 * animDuration unless told otherwise.
 */
fun BaseFragment.createAlphaAnimation(
    fromAlpha: Float = 1f,
    toAlpha: Float = 0f,
    duration: Long = animDuration
): AlphaAnimation = AlphaAnimation(fromAlpha, toAlpha).also {
    it.duration = duration
    it.fillAfter = true
}
