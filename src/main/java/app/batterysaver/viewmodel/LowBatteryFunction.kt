/*
 * Treats a battery level as low when, after clamping to 1..100, it is 30 or less; for example, -5
 * becomes 1 and gives true.
 */
package app.batterysaver.viewmodel

import androidx.arch.core.util.Function

class LowBatteryFunction : Function<Int, Boolean> {

    override fun apply(level: Int): Boolean {
        val batteryLevel = level.run {
            when {
                this <= 0 -> 1
                this > 100 -> 100
                else -> this
            }
        }

        return batteryLevel <= 30
    }
}
