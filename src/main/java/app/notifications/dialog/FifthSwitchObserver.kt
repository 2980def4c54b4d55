/*
 * Copies each emitted value onto the dialog's wifiSecurityButton switch, and expects every value
 * to be a Boolean.
 */
package app.notifications.dialog

import androidx.lifecycle.Observer

class FifthSwitchObserver<T>(val fragment: NotificationSettingsDialog) : Observer<T> {
    override fun onChanged(t: T) {
        val value = t as Boolean
        fragment.binding!!.wifiSecurityButton.setCheckedSwitch(value)
    }
}
