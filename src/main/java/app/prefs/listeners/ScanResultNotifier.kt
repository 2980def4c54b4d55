/*
 * Builds and posts the auto-clean notification from the latest junk-file scan and app-cache scan.
 * run adds both results into one byte total. Whether that total is zero then decides the layout,
 * its text and where a click leads. A click opens MainActivity with the chosen activity on top of
 * it. The notification is posted under a fixed id, on a channel that is made sure to exist on
 * Android O and later.
 */
package app.prefs.listeners

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.junk.JunkFileScanInfo
import app.mireria.totalSize
import app.tallalia.model.ScoredLabel
import app.repositories.ScanManagerHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.activities.MainActivity
import com.example.antivirus.applock.clean.functions.tallalia.MireRiaActivity
import com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity
import com.example.antivirus.applock.clean.services.SuperAntivirusServiceScheduleHandler
import java.text.DecimalFormat

/**
 * Posts the auto-clean result: a plain prompt opening SuggestionActivity when nothing was found,
 * otherwise the junk size opening MireRiaActivity.
 */
internal class ScanResultNotifier(private val handler: SuperAntivirusServiceScheduleHandler) {
    /**
     * Suspends while both scan results are fetched; everything after that is synchronous view and
     * notification setup.
     */
    suspend fun run() {
        val scanInfo: JunkFileScanInfo = ScanManagerHolder.scanManager.fetchScanInfo()
        val cacheScanResult = ScanManagerHolder.scanTarget.fetchScanState()

        val context: Context = handler.context

        // Adds up cacheSize over every app in the cache scan, starting from 0L, so an empty list
        // adds nothing.
        val appCacheSize =
            cacheScanResult.listCacheApps.fold(0L) { totalCacheSize, appCache ->
                totalCacheSize + appCache.cacheSize
            }

        // This byte total drives both branches below: exactly 0 selects the empty-result layout
        // and SuggestionActivity, any other value selects the junk-size layout and
        // MireRiaActivity.
        val totalJunkSize = scanInfo.junkFileMap.totalSize() + appCacheSize

        var notificationRemoteView: RemoteViews

        // If junk size is zero, create simple notification that will redirect the user to Suggestion
        // screen on click. Otherwise create notification that will show the total junk size.
        if (totalJunkSize == 0L) {
            val packageName = context.packageName
            val notificationTitle = context.getString(R.string.main_auto_clean)
            val notificationContent =
                context.getString(R.string.notification_txt_auto_clean)
            val notificationBtnAction =
                context.getString(R.string.notification_txt_view)

            // This layout has no junk-size view, so only the icon, title, text and button are
            // filled.
            notificationRemoteView = RemoteViews(packageName, R.layout.notification_layout).apply {

                // Notification icon
                setImageViewResource(
                    R.id.notification_icon,
                    R.drawable.notification_auto_clean_icon
                )

                // Notification title
                setTextViewText(R.id.notification_title, notificationTitle)

                // Notification text
                setTextViewText(R.id.notification_text, notificationContent)

                // Notification action
                setTextViewText(R.id.notification_btn_action, notificationBtnAction)
                // RemoteViews can only call view methods by name, so the button background is set
                // through setBackgroundResource; green marks the empty result.
                setInt(
                    R.id.notification_btn_action,
                    "setBackgroundResource",
                    R.drawable.notification_action_btn_green_background
                )
            }
        } else {
            // Shows at most two decimals and drops trailing zeros, for example 2.50 becomes 2.5.
            val dcf = DecimalFormat("#.##")
            var bigFinalUnit = " B"
            var bigFinalJunkSize = 0f

            // Saving converted number with a unit
            val scoredLabel =
                if (totalJunkSize == -1L) {
                    // A total of exactly -1 is passed through unscaled as -1 B.
                    ScoredLabel(-1f, " B")
                } else {
                    // Units step by 1000, not 1024. Example: 2,500,000 bytes gives 2500 KB here,
                    // then 2.5 MB, then 0.0025, which is not above 1, so the result stays 2.5 MB.
                    var tmpJunk = totalJunkSize / 1000f
                    // KB
                    if (tmpJunk > 1) {
                        bigFinalUnit = " KB"
                        bigFinalJunkSize = tmpJunk
                    } else {
                        // Totals up to 1000 bytes stay in bytes; exactly 1000 gives tmpJunk 1,
                        // which is not above 1, so it shows as 1000 B.
                        bigFinalJunkSize = totalJunkSize.toFloat()
                    }
                    // MB
                    tmpJunk /= 1000
                    // Each later check replaces the unit only when the value still exceeds 1 after
                    // another division, so the largest fitting unit wins.
                    if (tmpJunk > 1) {
                        bigFinalUnit = " MB"
                        bigFinalJunkSize = tmpJunk
                    }
                    // GB
                    tmpJunk /= 1000
                    if (tmpJunk > 1) {
                        bigFinalUnit = " GB"
                        bigFinalJunkSize = tmpJunk
                    }
                    ScoredLabel(bigFinalJunkSize, bigFinalUnit)
                }

            val packageName = context.packageName
            val notificationTitle = context.getString(R.string.main_auto_clean)
            val notificationContent = context.getString(R.string.notification_txt_junk_found)
            val formattedSize = dcf.format(scoredLabel.value)
            // Joins the formatted number and the unit label, which already begins with a space.
            val notificationJunkSize = java.lang.String.format(
                "%s %s",
                formattedSize,
                scoredLabel.label
            )
            val notificationBtnAction = context.getString(R.string.notification_txt_view)

            notificationRemoteView =
                RemoteViews(packageName, R.layout.notification_auto_clean_layout).apply {

                    // Notification icon
                    setImageViewResource(
                        R.id.notification_icon,
                        R.drawable.notification_auto_clean_icon
                    )

                    // Notification title
                    setTextViewText(R.id.notification_title, notificationTitle)

                    // Notification content
                    setTextViewText(R.id.notification_text, notificationContent)

                    // Notification junk size
                    setTextViewText(R.id.notification_junk_size, notificationJunkSize)

                    // Notification action
                    setTextViewText(R.id.notification_btn_action, notificationBtnAction)
                    // The orange button background marks the case where junk was found.
                    setInt(
                        R.id.notification_btn_action,
                        "setBackgroundResource",
                        R.drawable.notification_action_btn_orange_background
                    )
                }
        }

        // Intent to redirect back to the application from the notification bar
        val notificationBackToMainActivity = Intent(context, MainActivity::class.java).apply {
            // This intent forms the bottom of the back stack built by getActivities below. The
            // last intent in that array is the one shown, so Back returns here. CLEAR_TOP with
            // SINGLE_TOP reuses a running MainActivity and clears activities above it instead of
            // stacking a new one.
            addCategory(Intent.CATEGORY_LAUNCHER)
            action = Intent.ACTION_MAIN
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Intent to redirect to the MireRiaActivity or SuggestionActivity from notification bar
        var clickNotificationIntent: Intent

        // It will redirect to the MireRiaActivity if junk size is not 0
        if (totalJunkSize == 0L) {
            // Chosen by the same zero test as the layout, so the shown text and the destination
            // always agree.
            clickNotificationIntent = Intent(context, SuggestionActivity::class.java).apply {

                // If junk size is 0, redirect to SuggestionActivity
                putExtra("ACTION_RESOLVING_DONE_KEY", 3)
            }
        } else {
            // Any nonzero total, including -1, opens MireRiaActivity. The PendingIntent below
            // always uses request code 0 with FLAG_UPDATE_CURRENT, so each run replaces the extras
            // of the previous one.
            clickNotificationIntent = Intent(context, MireRiaActivity::class.java).apply {

                // If junk size is not equal 0, redirect to the junk result screen of MireRiaActivity
                putExtra("open_junk_result_screen", "open_junk_result_screen")
            }
        }

        // Notification on click
        val clickNotificationPendingIntent = PendingIntent.getActivities(
            context,
            0,
            arrayOf(notificationBackToMainActivity, clickNotificationIntent),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Building channel notification
        val notification: Notification = NotificationCompat.Builder(
            context,
            "notification_auto_clean_channel_id"
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(clickNotificationPendingIntent)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setCustomContentView(notificationRemoteView)
            .build()

        // The channel is handled after building but before notify, since on Android O and later a
        // notification on a missing channel is not shown.
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        // Creating / Finding channel notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Returns null when no channel with this id has been registered yet.
            val existingChannel =
                notificationManagerCompat.getNotificationChannel("notification_auto_clean_channel_id")

            if (existingChannel == null) {

                // The id must match the one passed to the builder; the display name is the literal
                // text name.
                val channelNotification = NotificationChannel(
                    "notification_auto_clean_channel_id",
                    "name",
                    NotificationManager.IMPORTANCE_DEFAULT
                )

                notificationManagerCompat.createNotificationChannel(channelNotification)
            } else {
                // Registering an already existing channel again does not reset settings the user
                // changed.
                notificationManagerCompat.createNotificationChannel(existingChannel)
            }
        }

        // The fixed id 10 makes each run replace the previous auto-clean notification instead of
        // adding another.
        notificationManagerCompat.notify(
            10,
            notification
        )
    }
}
