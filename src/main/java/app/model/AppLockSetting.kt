/*
 * Holds app-lock preferences with defaults: pattern hidden, no intruder selfie, fingerprint on,
 * three retries, lock after screen off.
 */
package app.model

import com.example.antivirus.applock.clean.AppLockMode

data class AppLockSetting(
    var patternVisible: Boolean = false,
    var autoIntruderSelfie: Boolean = false,
    var isFingerprintEnable: Boolean = true,
    var intruderMaxRetryTime: Int = 3,
    var appLockMode: AppLockMode = AppLockMode.LOCK_AFTER_SCREEN_OFF,
)
