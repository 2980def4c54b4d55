/*
 * Starts the screen's progress animation when the observed value becomes true and stops it when
 * false; if the screen has no animation set, nothing happens.
 */
package app.autoscan.ui

import android.graphics.drawable.Animatable

import androidx.lifecycle.Observer

import com.example.antivirus.applock.clean.functions.autoscan.screens.AutoScanListScanScheduleScreen

class AutoScanAnimationObserver(private val screen: AutoScanListScanScheduleScreen) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            screen.progressAnimation?.start()
        } else {
            screen.progressAnimation?.stop()
        }
    }
}
