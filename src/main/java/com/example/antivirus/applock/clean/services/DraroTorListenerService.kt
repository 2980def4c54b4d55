/*
 * Watches posted notifications and, while the listener is connected, passes some of them to
 * DraroTorHandler and then cancels them. The connect and disconnect callbacks set the connected
 * flag that gates onNotificationPosted. Filtering and handling run through
 * BackgroundThreadHandler. A notification qualifies only when it is clearable, not ongoing, from a
 * package that isDraroTor accepts, not from this app, and isFirstLaunch is true.
 */
package com.example.antivirus.applock.clean.services

import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.util.Log
import androidx.annotation.RequiresApi
import app.base.BackgroundThreadHandler
import app.drarotor.DraroTorHandler
import app.repositories.ScanManagerHolder
import app.settings.AppSettingsRepository

@RequiresApi(Build.VERSION_CODES.KITKAT)
class DraroTorListenerService : NotificationListenerService() {
    /**
     * Written by the two listener callbacks, so posts that arrive before a connect or after a
     * disconnect are dropped.
     */
    var connected: Boolean = false
    val lockChecker = DraroTorHandler

    override fun onListenerConnected() {
        super.onListenerConnected()
        this.connected = true
        Log.d ("abba", "onListenerConnected: ")
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        this.connected = false
        Log.d ("abba", "onListenerDisconnected: ")
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        Log.d ("abba", "onNotificationPosted: " + connected)
        //Notifications are ignored while the listener is not connected.
        if (!this.connected) {
            return
        }

        //Super of this method.
        super.onNotificationPosted(sbn)
        if (null == sbn) {
            return
        }
        //Runs block of code in background thread.
        BackgroundThreadHandler.runInBackground {
            //Only clearable notifications that are not ongoing are handled;
            //the notification's package name is checked for being locked.
            if (!(sbn.isClearable() && !sbn.isOngoing)) {
                return@runInBackground
            }
            val sbn_notification = sbn.getPackageName()
            val is_lock_noti: Boolean = lockChecker.isDraroTor(sbn_notification)
            // Comparing against this app's own package name keeps its own notifications from being
            // handled or cancelled.
            if (is_lock_noti && !TextUtils.equals(sbn.getPackageName(), this.applicationContext.packageName)) {
                if ((ScanManagerHolder.scanListener as AppSettingsRepository).isFirstLaunch) {

                    lockChecker.handlerNotification(this.applicationContext, sbn)
                    // The key identifies this single posted notification, so only it is removed,
                    // after the handler has received it.
                    this.cancelNotification(sbn.key)
                }
            }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
    }
}
