/*
 * Runs the auto-scan and auto-clean schedules against the clock each time runScheduledTasks is
 * awaited. For each schedule it keeps a cursor in shared preferences: the last handled hour and
 * minute plus a day of year. Each pass loads its cursor and resets it to 00:00 when the stored day
 * is not today. It then passes the cursor and the current time to that schedule's selectSchedule,
 * and a non-null result is a slot to handle. The scan pass answers a slot by posting a
 * notification built from the auto-scan LiveData sizes, and the clean pass hands off to
 * ScanResultNotifier on the main thread. onStateChanged must attach the LiveData observers on
 * create and detach them on destroy.
 */
package com.example.antivirus.applock.clean.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.clean.memory.DBAutoCleanScheduleFunction
import app.clean.memory.DBAutoScanScheduleFunction
import app.imagecache.PreferencesHolder
import app.model.RiskItem
import app.model.VirusItem
import app.prefs.listeners.PreferencesHelper
import app.prefs.listeners.ScanResultNotifier
import app.repositories.ScanManagerHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.activities.MainActivity
import com.example.antivirus.applock.clean.functions.belrilio.VirusScanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

/**
 * Lifecycle observer that compares the auto-scan and auto-clean schedules with the current time
 * each time runScheduledTasks is called. For each schedule it records the last slot handled today,
 * and it posts a notification with the latest auto-scan counts, or with the junk found for an
 * auto-clean slot.
 */
class SuperAntivirusServiceScheduleHandler(val context: Context) : LifecycleEventObserver {
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Shared by both passes; each pass resets it to the current time before reading hour, minute
     * and day of year.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Kept as fields so onStateChanged gives removeObserver the same instances it registered; a
     * fresh lambda would not match and would leave the observer attached.
     */
    private val contentScanFileScanner: Observer<List<RiskItem>> = Observer { }

    private val contentThreatScanFileScanner: Observer<List<VirusItem>> =
        Observer { }
    private var job: Job? = null
    /**
     * Must be called from a coroutine, since it can switch to Dispatchers.Main. The scan pass and
     * the clean pass run in sequence, and the clean pass runs whether or not a scan slot was
     * found. The hour, minute and day written to preferences become the cursor for the next call.
     */
    suspend fun runScheduledTasks() {
        // Defaults of 0 mean a first run has its cursor at 00:00 on day 0, which never equals a
        // DAY_OF_YEAR (1 to 366), so the reset branch below runs.
        val scanTask = PreferencesHolder.preferences.getInt(
            "LAST_HOUR_TO_SCANNING_ACTION",
            0
        )
        val scanUnit = PreferencesHolder.preferences.getInt(
            "LAST_MINUTE_TO_SCANNING_ACTION",
            0
        )

        val lastDayToSaving = PreferencesHolder.preferences.getInt(
            "LAST_DAY_TO_SCANNING_ACTION",
            0
        )


        var currActionEndHour = scanTask

        var currActionEndMinute = scanUnit
        calendar.time = Date(System.currentTimeMillis())
        val currHour = calendar[Calendar.HOUR_OF_DAY]
        val currMinute = calendar[Calendar.MINUTE]
        val currDay = calendar[Calendar.DAY_OF_YEAR]
        // Only DAY_OF_YEAR is compared, so the same day number in another year counts as today.
        // The stored day is reset to 0, not today, so this branch runs on every call until a slot
        // is handled and today's day is saved.
        if (lastDayToSaving != currDay) {
            currActionEndHour = 0
            currActionEndMinute = 0
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_HOUR_TO_SCANNING_ACTION",
                0
            )
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_MINUTE_TO_SCANNING_ACTION",
                0
            )
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_DAY_TO_SCANNING_ACTION",
                0
            )
        }

        // Cursor first, then the current time: a cursor of 08:31 at 09:15 gives selectSchedule(8,
        // 31, 9, 15). A null result ends the scan pass without any notification.
        val dbSavingData = DBAutoScanScheduleFunction.selectSchedule(
            currActionEndHour,
            currActionEndMinute,
            currHour,
            currMinute
        )
        if (dbSavingData != null) {
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_HOUR_TO_SCANNING_ACTION",
                dbSavingData.hour
            )
            // Stores the minute after the handled slot, so a slot at 08:30 leaves the cursor at
            // 08:31 for the next call. A slot at minute 59 is stored as 60 and is not rolled into
            // the next hour.
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_MINUTE_TO_SCANNING_ACTION",
                dbSavingData.minute + 1
            )
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_DAY_TO_SCANNING_ACTION",
                currDay
            )
            withContext(Dispatchers.Main) {
            }

            // Records when this scheduled scan slot was handled; apply() writes to disk
            // asynchronously.
            val scanStartTimeOnSaving = System.currentTimeMillis()
            PreferencesHolder.preferences.edit()
                .putLong("TIME_SCAN_VIRUS", scanStartTimeOnSaving).apply()
            // Uses whatever the auto-scan LiveData holds at this moment, since nothing here starts
            // a scan; a null value counts as 0. The apps list gives the virus count and the alerts
            // list gives the risk count.
            val infectedItemsCount =
                ScanManagerHolder.autoScanVirusManager.getApps().value?.size ?: 0
            val possiblyInfectedItemsCount =
                ScanManagerHolder.autoScanVirusManager.getAlerts().value?.size ?: 0
            val scanNotificationRemoteViews: RemoteViews
            val notificationTitle: String
            val notificationMessage: String
            val actionButtonLabel: String
            // With both counts at 0, the generic layout shows a no-risk message and a green
            // button. Otherwise the auto-scan layout shows each count through "%d %s"; for
            // example, 2 apps and 0 alerts give a virus line starting with "2 " and a risk line
            // starting with "0 ", with an orange button.
            if (infectedItemsCount == 0 && possiblyInfectedItemsCount == 0) {
                notificationTitle = context.getString(R.string.notificationtitle_auto_scan)
                notificationMessage = context.getString(R.string.notification_txt_no_risk_detected)
                actionButtonLabel = context.getString(R.string.notification_txt_view)
                scanNotificationRemoteViews =
                    RemoteViews(context.packageName, R.layout.notification_layout)
                scanNotificationRemoteViews.setImageViewResource(
                    R.id.notification_icon,
                    R.drawable.main_auto_scan_icon
                )
                scanNotificationRemoteViews.setTextViewText(
                    R.id.notification_title,
                    notificationTitle
                )
                scanNotificationRemoteViews.setTextViewText(
                    R.id.notification_text,
                    notificationMessage
                )
                scanNotificationRemoteViews.setTextViewText(
                    R.id.notification_btn_action,
                    actionButtonLabel
                )
                scanNotificationRemoteViews.setInt(
                    R.id.notification_btn_action,
                    "setBackgroundResource",
                    R.drawable.notification_action_btn_green_background
                )
            } else {
                scanNotificationRemoteViews = RemoteViews(
                    context.packageName,
                    R.layout.notification_auto_scan_layout
                )
                scanNotificationRemoteViews.setImageViewResource(
                    R.id.notification_icon,
                    R.drawable.main_auto_scan_icon
                )
                scanNotificationRemoteViews.setTextViewText(
                    R.id.notification_title,
                    context.getString(R.string.main_auto_scan)
                )
                val notificationVirusCount = java.lang.String.format(
                    "%d %s",
                    infectedItemsCount,
                    context.getString(R.string.notification_txt_virus)
                )
                scanNotificationRemoteViews.setTextViewText(
                    R.id.notification_virus_count,
                    notificationVirusCount
                )
                val notificationRiskCount = java.lang.String.format(
                    "%d %s",
                    possiblyInfectedItemsCount,
                    context.getString(R.string.notification_txt_risk)
                )
                scanNotificationRemoteViews.setTextViewText(
                    R.id.notification_risk_count,
                    notificationRiskCount
                )
                scanNotificationRemoteViews.setTextViewText(
                    R.id.notification_btn_action,
                    context.getString(R.string.notification_txt_view)
                )
                scanNotificationRemoteViews.setInt(
                    R.id.notification_btn_action,
                    "setBackgroundResource",
                    R.drawable.notification_action_btn_orange_background
                )


            }
            // MainActivity sits beneath the target screen. CLEAR_TOP with SINGLE_TOP reuses a
            // running MainActivity instead of stacking another one.
            val mainLauncherIntent = Intent(context, MainActivity::class.java)
            mainLauncherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            mainLauncherIntent.action = Intent.ACTION_MAIN
            mainLauncherIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val notificationPendingIntent: PendingIntent
            // getActivities starts the array as a back stack, so the last intent is the one shown
            // and Back returns to MainActivity. The same zero-count test as above chooses the
            // suggestion screen, with ACTION_RESOLVING_DONE_KEY set to 1, or else the virus result
            // screen. FLAG_IMMUTABLE is required when targeting Android 12 and higher.
            if (infectedItemsCount == 0 && possiblyInfectedItemsCount == 0) {
                // The target is named by a class-name string, so renaming or moving that activity
                // is not caught at compile time.
                val suggestionIntent = Intent().setClassName(context, "com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity")
                suggestionIntent.putExtra(
                    "ACTION_RESOLVING_DONE_KEY",
                    1
                )
                notificationPendingIntent = PendingIntent.getActivities(
                    context,
                    0,
                    arrayOf(mainLauncherIntent, suggestionIntent),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                val virusScanIntent = Intent(context, VirusScanActivity::class.java)
                virusScanIntent.putExtra(
                    "open_virus_result_screen",
                    "open_virus_result_screen"
                )
                notificationPendingIntent = PendingIntent.getActivities(
                    context,
                    0,
                    arrayOf(mainLauncherIntent, virusScanIntent),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            // Must match the channel ensured below; on Android 8 and higher, a notification posted
            // to a channel that does not exist is not shown.
            val notificationChannelId = "notification_auto_scan_channel_id"
            val notificationBuilder = NotificationCompat.Builder(
                context,
                notificationChannelId
            )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(notificationPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true)
                .setCustomContentView(scanNotificationRemoteViews)
                .build()
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            // Channels exist only from API 26. An existing channel is passed back to
            // createNotificationChannel as it is, and otherwise one is created with default
            // importance. This happens before notify so the channel exists when the notification
            // is posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                val channel =
                    notificationManagerCompat.getNotificationChannel(notificationChannelId)
                if (channel != null) {
                    notificationManagerCompat.createNotificationChannel(channel)

                } else {

                    val newChannel =
                        NotificationChannel(
                            notificationChannelId,

                            "name",
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                    notificationManagerCompat.createNotificationChannel(newChannel)

                }
            }
            // The fixed id 16 means each handled scan slot replaces the previous auto-scan
            // notification instead of adding another.
            notificationManagerCompat.notify(16, notificationBuilder)
        }


        // Same steps as the scan pass, but with separate keys, so scan and clean slots are tracked
        // independently. A due slot scans for junk and posts the auto-clean notification.
        var currActionEndHourCLeaning = PreferencesHolder.preferences.getInt(
            "LAST_HOUR_TO_CLEANING_ACTION",
            0
        )
        var currActionEndMinuteCLeaning = PreferencesHolder.preferences.getInt(
            "LAST_MINUTE_TO_CLEANING_ACTION",
            0
        )
        val lastDayToSavingCleaning = PreferencesHolder.preferences.getInt(
            "LAST_DAY_TO_CLEANING_ACTION",
            0
        )
        calendar.time = Date(System.currentTimeMillis())
        val currHourCleaning = calendar[Calendar.HOUR_OF_DAY]
        val currMinuteCleaning = calendar[Calendar.MINUTE]
        val currDayCleaning = calendar[Calendar.DAY_OF_YEAR]
        if (lastDayToSavingCleaning != currDayCleaning) {
            currActionEndHourCLeaning = 0
            currActionEndMinuteCLeaning = 0
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_HOUR_TO_CLEANING_ACTION",
                0
            )
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_MINUTE_TO_CLEANING_ACTION",
                0
            )
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_DAY_TO_CLEANING_ACTION",
                0
            )
        }
        val dbSavingDataCleaning = DBAutoCleanScheduleFunction.selectSchedule(
            currActionEndHourCLeaning,
            currActionEndMinuteCLeaning,
            currHourCleaning,
            currMinuteCleaning
        )
        // Same cursor rule as the scan pass: a clean slot at 22:00 leaves
        // LAST_HOUR_TO_CLEANING_ACTION at 22 and LAST_MINUTE_TO_CLEANING_ACTION at 1, with today's
        // day saved.
        if (dbSavingDataCleaning != null) {
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_HOUR_TO_CLEANING_ACTION",
                dbSavingDataCleaning.hour
            )
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_MINUTE_TO_CLEANING_ACTION",
                dbSavingDataCleaning.minute + 1
            )
            PreferencesHelper.saveInt(
                PreferencesHolder.preferences,
                "LAST_DAY_TO_CLEANING_ACTION",
                currDayCleaning
            )
            // withContext suspends runScheduledTasks until ScanResultNotifier.run returns on the
            // main thread.
            withContext(Dispatchers.Main) {
                ScanResultNotifier(this@SuperAntivirusServiceScheduleHandler).run()
            }
        }
    }

    /**
     * observeForever is not tied to any lifecycle, so ON_DESTROY must remove the same observers
     * that ON_CREATE added, or the LiveData keeps holding them. Other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                ScanManagerHolder.autoScanVirusManager.getAlerts().observeForever(
                    contentScanFileScanner
                )
                ScanManagerHolder.autoScanVirusManager.getApps().observeForever(
                    contentThreatScanFileScanner
                )
            }
            Lifecycle.Event.ON_DESTROY -> {

                ScanManagerHolder.autoScanVirusManager.getAlerts().removeObserver(
                    contentScanFileScanner
                )
                ScanManagerHolder.autoScanVirusManager.getApps().removeObserver(
                    contentThreatScanFileScanner
                )
            }
            else -> {
            }
        }
    }
}
