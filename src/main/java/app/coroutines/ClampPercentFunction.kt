/*
 * Truncates any Number to Int and clamps it to 0..100, so 150.7 becomes 100 and -3.5 becomes 0.
 */
package app.coroutines

import androidx.arch.core.util.Function

class ClampPercentFunction : Function<Number, Int> {
    override fun apply(input: Number): Int {
        var i = input.toInt()
        if (i < 0) {
            i = 0
        } else if (i > 100) {
            i = 100
        }
        return i
    }
}
