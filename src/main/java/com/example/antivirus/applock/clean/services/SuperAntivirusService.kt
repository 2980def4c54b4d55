package com.example.antivirus.applock.clean.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.prefs.listeners.StartCommandScanJob
import kotlinx.coroutines.launch
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.activities.MainActivity

/**
 * The app's notification bar. NOTIFICATION_ACTION_START_FOREGROUND shows it and keeps the service
 * in the foreground, NOTIFICATION_ACTION_STOP_FOREGROUND removes it and stops the service,
 * NOTIFICATION_ACTION_UPDATE_NOTIFI redraws it while it is shown. The schedule handler follows the
 * service's lifecycle, and each start command runs its pass over the auto-scan / auto-clean slots.
 */
class SuperAntivirusService : Service(), LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    private val scheduleHandler by lazy { SuperAntivirusServiceScheduleHandler(this) }
    var isForeground = false
        private set

    override fun getLifecycle(): Lifecycle = registry

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        registry.addObserver(scheduleHandler)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleScope.launch { StartCommandScanJob(scheduleHandler).run() }
        when (intent?.action) {
            ACTION_START_FOREGROUND -> {
                startForeground(NOTIFICATION_ID, buildNotification())
                isForeground = true
            }
            ACTION_STOP_FOREGROUND -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                isForeground = false
                stopSelf()
            }
            ACTION_UPDATE_NOTIFI -> if (isForeground) {
                NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, buildNotification())
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    private fun buildNotification(): Notification {
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notification_bar_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val views = RemoteViews(packageName, R.layout.notification_layout).apply {
            setTextViewText(R.id.notification_title, getString(R.string.notification_bar_title))
            setTextViewText(R.id.notification_text, getString(R.string.notification_bar_text))
            setTextViewText(R.id.notification_btn_action, getString(R.string.notification_bar_action))
        }
        val open = Intent(this, MainActivity::class.java)
            .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Boost, Cool, Clean, Battery: MainActivity's home opens the feature its openAction names (HomeFragment)
        views.setViewVisibility(R.id.notification_buttons, View.VISIBLE)
        listOf(R.id.notification_btn_boost to "open_memory_booster", R.id.notification_btn_cool to "open_cpu_cooler",
            R.id.notification_btn_clean to "open_junk_cleaner", R.id.notification_btn_battery to "open_battery_saver")
            .forEachIndexed { i, (id, action) ->
                views.setOnClickPendingIntent(id, PendingIntent.getActivity(this, i + 1, Intent(open).putExtra(action, action),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCustomContentView(views)
            .setCustomBigContentView(views)
            .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setOngoing(true)
            .build()
    }

    companion object {
        const val ACTION_START_FOREGROUND = "NOTIFICATION_ACTION_START_FOREGROUND"
        const val ACTION_STOP_FOREGROUND = "NOTIFICATION_ACTION_STOP_FOREGROUND"
        const val ACTION_UPDATE_NOTIFI = "NOTIFICATION_ACTION_UPDATE_NOTIFI"
        const val NOTIFICATION_ID = 1
        const val CHANNEL_ID = "notification_bar_channel_id"
    }
}
