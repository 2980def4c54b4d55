package app.drarotor.update

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.model.DraroTorInfo
import com.antivirusmaster.oneboostcleaner.R

/**
 * The notification cleaner's summary notification (id 18, the one the main screen cancels after
 * cleaning): how many notifications are held and from which apps; a tap opens the cleaner.
 */
object DraroTorUpdater {
    const val NOTIFICATION_ID = 18
    private const val CHANNEL_ID = "lock_notification_channel"

    fun update(context: Context, count: Int, apps: List<DraroTorInfo>) {
        val manager = NotificationManagerCompat.from(context)
        if (count == 0) {
            manager.cancel(NOTIFICATION_ID)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.lock_notification), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val open = Intent().setClassName(context, "com.example.antivirus.applock.clean.functions.drarotor.DraroTorActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.drarotor_summary_icon)
            .setContentTitle(context.resources.getQuantityString(R.plurals.drarotor_summary_title, count, count))
            .setContentText(apps.joinToString(", ") { it.appEntity.name })
            .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setOnlyAlertOnce(true)
            .build()
        try {
            manager.notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // POST_NOTIFICATIONS not granted (Android 13+): the summary is not shown.
        }
    }
}
