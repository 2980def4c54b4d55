/*
 * Maps animation progress t to a damped cosine, 1 − e^(−t/amplitude)·cos(frequency·t), which
 * starts at 0 and swings around 1 with shrinking overshoot.
 */
package app.fingerprint

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.pow

class BounceInterpolator(amplitude: Double, frequency: Double) : Interpolator {
    private val mAmplitude = amplitude
    private val mFrequency = frequency

    override fun getInterpolation(time: Float): Float {
        return (-1.0 * Math.E.pow(-time / mAmplitude) *
                cos(mFrequency * time) + 1).toFloat()
    }
}
