package app.fingerprint

import android.view.animation.Animation

/** Listener of the failed-fingerprint shake; the screen keeps the failed state until the next attempt. */
class BounceAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
