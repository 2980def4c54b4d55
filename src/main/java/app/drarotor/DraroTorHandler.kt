/*
 * Stores each incoming status-bar notification in the DraroTor table, keyed by package and
 * notification id, and keeps its content intent in memory under the stored row id. After the
 * write, it reloads every row and collects up to five packages from the end of that list. It
 * resolves those packages through CoreAppManager and passes the row count and the resolved apps to
 * DraroTorUpdater. isDraroTor is a separate lookup against DBDraroTorAppManager.
 */
package app.drarotor

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.util.Log
import androidx.annotation.RequiresApi
import app.clean.memory.DBDraroTorAppManager
import app.database.DraroTorEntity
import app.drarotor.update.DraroTorUpdater
import app.model.AppEntity
import app.model.DraroTorInfo
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.applocker.manager.CoreAppManager

object DraroTorHandler {
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    suspend fun handlerNotification(context: Context, notification: StatusBarNotification) {
        Log.d("jdoe", "handlerNotification: " + notification.id)
        val extras = notification.notification.extras

        val packageName = notification.packageName
        // extras.get returns a nullable value, and toString on null gives the text "null", which
        // is why content is compared against that text below and reset to an empty string.
        val title = extras.get(Notification.EXTRA_TITLE).toString()
        var content = extras.get(Notification.EXTRA_TEXT).toString()
        if (TextUtils.equals(content, "null")) {
            content = ""
        }
        val notifyId = notification.id


        var draroTorEntity = DatabaseHelper.instance!!.getDraroTorDao().findByNotificationIdAndPackage(packageName, notifyId)

        // The id of a row already stored for this package and notification id goes into the
        // insert; 0L is passed when no such row exists.
        val id = draroTorEntity?.id ?: 0L

        val timeStamp = System.currentTimeMillis()
        val newId = DatabaseHelper.instance!!.getDraroTorDao().insert(
            DraroTorEntity(
                id = id,
                notificationId = notifyId,
                title = title,
                content = content,
                packageName = packageName,
                time = timeStamp
            )
        );

        // The key is the id returned by insert, so the entry matches the stored row rather than
        // the platform notification id.
        pendingIntents.put(newId, notification.notification.contentIntent)

        val allNotifications = DatabaseHelper.instance!!.getDraroTorDao().getAll()
        val draroTorAtom = allNotifications.size
        val notificationLockApps = ArrayList<DraroTorInfo>()
        // Because this is a HashSet, the loop further down visits the packages in hash order, not
        // newest-first.
        val packageNames = HashSet<String>()
        // Up to five distinct packages, starting from the newest notification
        for (i in allNotifications.size - 1 downTo 0) {
            val draroTorEntityIt = allNotifications[i]
            packageNames.add(draroTorEntityIt.packageName)
            if (packageNames.size == 5) {
                break
            }
        }
        for (packageName2 in packageNames) {
            val appInfoIt = CoreAppManager.getAppInfo(packageName2)
            val entity = appInfoIt?.let {
                AppEntity(name = it.name, pkgName = it.pkgName, size = it.size, description = it.description, version = it.version)
            }
            if (entity != null) {
                // Only the app entity is filled; the id, strings and time are zero or empty.
                // Packages without app info are skipped, so fewer than five entries can reach the
                // updater.
                notificationLockApps.add(DraroTorInfo(0L, "", "", entity, 0L))
            }
        }
        DraroTorUpdater.update(
            context,
            draroTorAtom,
            notificationLockApps
        )

    }

    /**
     * True when the package has no row in DBDraroTorAppManager.
     */
    suspend fun isDraroTor(packageName: String): Boolean {
        val appLock = DBDraroTorAppManager.getAppDraroTor(packageName)
        return appLock == null

    }

    // Content intents of the stored notifications, keyed by their row id
    val pendingIntents = HashMap<Long, PendingIntent>()


}
