/*
 * Backs a settings screen: it exposes a list of switch rows, flips the stored preference behind a
 * tapped row, and keeps each row's enabled flag matched to the stored value. Every emission of the
 * settings repository's LiveData relaunches syncSettingItems on a copy of the current list, and
 * that function writes the result back into itemsLiveData. One row needs notification-listener
 * permission. It raises permissionRequest and finishes the switch later through the shared
 * AppStateHolder permission observer.
 */
package app.features

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.SingleLiveEvent
import com.example.antivirus.applock.clean.services.SuperAntivirusService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.permission.AppStateHolder
import app.permission.AppPermissions
import app.repositories.ScanManagerHolder
import app.repositories.ScanPreferences
import app.settings.AppSettingsRepository

class SettingScreenViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * This is the shared preference object: toggleSetting writes it and syncSettingItems reads it,
     * so both work on the same values.
     */
    internal val settings: ScanPreferences = ScanManagerHolder.scanListener
    internal val itemsLiveData = MediatorLiveData<List<SettingViewItem>>()
    val items: LiveData<List<SettingViewItem>> = itemsLiveData
    /**
     * Set only when enabling CLEAN_NOTIFICATIONS lacks permission, and consumed by the permission
     * observer on its next emission.
     */
    internal var pendingPermission = false
    private var job: Job? = null
    val permissionRequest = SingleLiveEvent<Boolean>()
    val permissionRequestState: LiveData<Boolean> = permissionRequest

    /**
     * Runs on every permission emission. While a request is pending, it turns isFirstLaunch on if
     * the listener was granted and clears the flag either way, so a denial does not leave it
     * armed.
     */
    private val appPermissionObserver = Observer<AppPermissions> {
        if (pendingPermission) {
            if (it.isNotificationListenerGranted) settings.isFirstLaunch = true
            pendingPermission = false
        }
    }

    init {
        // The cast requires scanListener to be an AppSettingsRepository; otherwise construction
        // throws ClassCastException.
        itemsLiveData.addSource((settings as AppSettingsRepository).settings) {
            // Cancelling the earlier sync lets only the newest settings win, because
            // syncSettingItems checks isActive before publishing and a cancelled run writes
            // nothing.
            job?.cancel()
            job = viewModelScope.launch {
                // Passes a copy so the sync edits its own list, not the one observers already
                // hold. A null value becomes an empty list, which matches no rows and publishes
                // nothing.
                syncSettingItems(ArrayList(itemsLiveData.value ?: emptyList()), viewModel = this@SettingScreenViewModel)
            }
        }
        // observeForever has no lifecycle owner, hence the removal in onCleared.
        AppStateHolder.appPermissionLiveData.observeForever(appPermissionObserver)
    }

    /**
     * Each row flips the field its switch shows, reading and writing it through the same property.
     */
    fun toggleSetting(id: SettingItemType) {
        when (id) {
            SettingItemType.NOTIFICATION_TOGGLE -> {
                val newValue = !settings.isAutoScanEnabled
                settings.isAutoScanEnabled = newValue
                val ctx = getApplication<Application>()
                // Both branches call startService; only the action string differs, naming start or
                // stop of foreground mode.
                if (newValue) {
                    Intent(ctx, SuperAntivirusService::class.java).apply {
                        action = "NOTIFICATION_ACTION_START_FOREGROUND"
                    }.also { i -> ctx.startService(i) }
                } else {
                    Intent(ctx, SuperAntivirusService::class.java).apply {
                        action = "NOTIFICATION_ACTION_STOP_FOREGROUND"
                    }.also { i -> ctx.startService(i) }
                }
            }

            SettingItemType.CLEAN_NOTIFICATIONS -> {
                // Example: with isFirstLaunch false and the permission missing, isEnabling is
                // true, so the else branch asks for permission. Turning the row off (isFirstLaunch
                // true) skips the permission check.
                val isEnabling = !settings.isFirstLaunch
                if (!isEnabling || AppStateHolder.appPermission.isNotificationListenerGranted) {
                    settings.isFirstLaunch = isEnabling
                } else {
                    permissionRequest.value = true
                    pendingPermission = true
                }
            }

            // Each remaining row flips one preference whose name differs from the row type; this
            // row flips isNotificationEnabled, and syncSettingItems uses the same pairing.
            SettingItemType.CLEAN_RESIDUAL_JUNK_REMOVAL -> {
                val newValue = !settings.isNotificationEnabled
                settings.isNotificationEnabled = newValue
            }

            SettingItemType.BATTERY_SAVER_SKIP_ALL_PERMISSION -> {
                val newValue = !settings.isLowStorageAlert
                settings.isLowStorageAlert = newValue
            }

            SettingItemType.CPU_COOLER_SKIP_ALL_PERMISSION -> {
                val newValue = !settings.isRatingShown
                settings.isRatingShown = newValue
            }

            SettingItemType.ANTIVIRUS_REAL_TIME_PROTECTION -> {
                val newValue = !settings.isBatterySaver
                settings.isBatterySaver = newValue
            }
            
            SettingItemType.BOOST_SKIP_ALL_PERMISSION -> {
                val newValue = !settings.isDarkModeEnabled
                settings.isDarkModeEnabled = newValue
            }

            else -> {}
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the forever observer so the shared LiveData stops holding this ViewModel after
        // it is cleared.
        AppStateHolder.appPermissionLiveData.removeObserver(appPermissionObserver)
    }
}
