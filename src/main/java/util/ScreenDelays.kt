package util

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.base.BaseFragment
import kotlinx.coroutines.delay

/** Suspends the calling coroutine for the given milliseconds (the screens' pacing steps). */
suspend fun delayMillis(millis: Long) = delay(millis)

/** Fade of a screen's views over the screen's animDuration; the views keep the end alpha. */
fun BaseFragment.alphaAnimation(fromAlpha: Float = 1f, toAlpha: Float): Animation =
    AlphaAnimation(fromAlpha, toAlpha).apply {
        duration = animDuration
        fillAfter = true
    }
