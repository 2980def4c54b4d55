package app.clear.rules

/**
 * What the accessibility service looks for in the system Settings app: the class names of the
 * app-details screen and of its dialogs, the view ids of the buttons it presses, and the names
 * of the Settings string resources that label them (resolved per device language).
 */
object ClearDataRules {
    val appDetailsActivities = setOf(
        "com.android.settings.applications.InstalledAppDetailsTop",
        "com.android.settings.applications.InstalledAppDetails",
        "com.android.settings.applications.appinfo.AppInfoDashboardFragment",
        "com.android.settings.Settings\$AppInfoDashboardActivity"
    )

    val dialogClassNames = setOf(
        "android.app.AlertDialog",
        "androidx.appcompat.app.AlertDialog",
        "com.android.settingslib.core.instrumentation.InstrumentedDialogFragment"
    )

    val forceStopButtonIds = listOf(
        "com.android.settings:id/force_stop_button",
        "com.android.settings:id/right_button",
        "com.android.settings:id/button3"
    )
    val forceStopTexts = listOf("force_stop")

    val dialogOkButtonIds = listOf("android:id/button1")
    val dialogOkTexts = listOf("dlg_ok", "okay")

    /** Clear-cache buttons whose click ends the flow (no dialog follows). */
    val clearDataButtonIds = setOf(
        "com.android.settings:id/clear_cache_button",
        "com.android.settings:id/button2"
    )
    val clearCacheTexts = listOf("clear_cache_btn_text")

    /** Labels of the "Storage" entry on the app-details screen that leads to the cache button. */
    val storageTexts = listOf("storage_settings_for_app", "storage_label", "storage_settings")
}
