/*
 * Feeds each emitted list of app items to the settings screen's adapter; the cast throws if
 * another type is emitted.
 */
package app.lock

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorAppSettingScreen

class ListObserver<T>(private val screen : DraroTorAppSettingScreen) : Observer<T> {
    override fun onChanged(items: T) {
        items as MutableList<app.lock.item.NotificationLockAppItemView>
        screen.adapter.submitList(items)
    }
}
