package app.permission

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.imagecache.PreferencesHolder
import com.google.gson.GsonBuilder

/**
 * Process-wide permission snapshot. MyApplication fills it at start; refreshPermissions re-reads
 * the device state and, when it differs, stores the new snapshot and publishes it to observers.
 *
 * Stage A is usage access (the first prompt of the staged cleaning requests), stage B is the
 * storage permission.
 */
@SuppressLint("StaticFieldLeak")
object AppStateHolder {
    lateinit var appContext: Context

    @JvmStatic
    var appPermission = AppPermissions()

    @JvmStatic
    val appPermissionLiveData = MutableLiveData<AppPermissions>()

    /** True while a system settings screen opened by the app is in front. */
    @JvmStatic
    var isSettingActivityOpen = false

    @JvmStatic
    fun refreshPermissions() {
        if (!appPermission.hasStateChanged(appContext)) return
        appPermission.refreshStates(appContext)
        PreferencesHolder.preferences.edit()
            .putString("APP_PERMISSION_PREFERENCE_KEY", GsonBuilder().create().toJson(appPermission))
            .apply()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            appPermissionLiveData.value = appPermission
        } else {
            appPermissionLiveData.postValue(appPermission)
        }
    }

    @JvmStatic
    fun isStageAReady(): Boolean = appPermission.isQueryAppInfoGranted

    @JvmStatic
    fun isStageBReady(): Boolean = appPermission.isStorageWriteGranted

    /** Accessibility access for the app-lock / boost accessibility service. */
    @JvmStatic
    fun isAccessGranted(): Boolean = appPermission.isAccessibilityGranted

    /** App lock needs usage access (its top-app observer) and the overlay to draw the lock screen. */
    @JvmStatic
    fun isAppLockReady(): Boolean = appPermission.isUsageStatsGranted && appPermission.isOverlayGranted
}
