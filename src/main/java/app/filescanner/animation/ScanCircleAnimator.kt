/*
 * Drives a CircleView from a ValueAnimator: mode 0 moves the scan line and the progress area's top
 * edge, and any other mode shows the animated value as percent text.
 */
package app.filescanner.animation

import android.animation.ValueAnimator
import com.example.antivirus.applock.clean.ui.filescanner.CircleView

class ScanCircleProgressAnimator(private val circleView: CircleView, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // Mode 0 needs a Float animator, because any other value type makes this cast
                // throw.
                circleView.lineY = animation.animatedValue as Float
                circleView.progressRect.top = circleView.lineY
                circleView.invalidate()
            }

            else -> {
                circleView.percentText = animation.animatedValue.toString() + "%"
                circleView.invalidate()
            }
        }
    }
}
