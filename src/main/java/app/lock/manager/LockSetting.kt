/*
 * Holds lock preferences: a LockTime defaulting to LOCK_AFTER_APP_CLOSED and two flags that
 * default to true; toString lists all three values.
 */
package app.lock.manager

import com.example.applocker.manager.LockTime

data class LockSetting(var lockTime: LockTime  = LockTime.LOCK_AFTER_APP_CLOSED,
                  var visiblePatternLine: Boolean = true,
                  var fingerprintEnabled: Boolean = true){

    override fun toString(): String {
        return "LockSetting(lockTime=$lockTime, visiblePatternLine=$visiblePatternLine, fingerprintEnalbe=$fingerprintEnabled)"
    }
}
