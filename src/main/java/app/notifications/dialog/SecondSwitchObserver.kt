/*
 * Copies each emitted value onto the dialog's cpuOveruseButton switch, and expects every value to
 * be a Boolean.
 */
package app.notifications.dialog

import androidx.lifecycle.Observer

class SecondSwitchObserver<T>(val fragment: NotificationSettingsDialog) : Observer<T> {

    override fun onChanged(t: T) {
        val value = t as Boolean
        fragment.binding!!.cpuOveruseButton.setCheckedSwitch(value)
    }
}
