/*
 * Two choices for when an app lock engages again: once the screen turns off, or once the locked
 * app is closed.
 */
package com.example.antivirus.applock.clean

import androidx.annotation.Keep

@Keep
enum class AppLockMode {
    LOCK_AFTER_SCREEN_OFF,
    LOCK_AFTER_APP_CLOSED
}
