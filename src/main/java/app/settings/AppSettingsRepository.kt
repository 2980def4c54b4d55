/*
 * Keeps the app's ScanPreferences in one AppSetting object that lives in a MutableLiveData and is
 * persisted as Gson JSON in a single shared-preferences entry. The constructor loads that entry
 * or, when it is missing or empty, saves and publishes a default AppSetting. Each boolean property
 * reads one AppSetting field and falls back to a fixed default while no value is held. Each setter
 * changes that field in place, rewrites the whole JSON and reassigns the object to the LiveData so
 * observers are notified. The live properties map that same LiveData down to single fields.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.imagecache.PreferencesHolder
import app.model.AppSetting
import app.repositories.ScanPreferences
import com.google.gson.GsonBuilder

class AppSettingsRepository : ScanPreferences {

    /**
     * This is the single holder of the settings. Assigning its value must happen on the main
     * thread, because LiveData.setValue throws on other threads, so construction and every setter
     * here are tied to that thread.
     */
    val settings: MutableLiveData<AppSetting> = MutableLiveData()

    init {
        // A missing entry is read as the empty default, which leads to the fresh AppSetting
        // branch.
        val json = PreferencesHolder.preferences.getString("APP_SETTING_KEY", "").toString()
        if (json.isNotEmpty()) {
            settings.value = GsonBuilder().create().fromJson(json, AppSetting::class.java)
        } else {
            AppSetting().apply {
                saveSettings(this)
                settings.value = this
            }
        }
    }

    /**
     * Backed by realTimeProtectionEnable, and false while no settings are held.
     */
    override var isBatterySaver: Boolean
        get() {
            return settings.value?.realTimeProtectionEnable ?: false
        }

        set(enable) {
            // The equality check skips the write and the observer notification when the value
            // would not change. If settings holds null, apply does nothing and the value stays
            // null.
            if (isBatterySaver != enable) {
                settings.value = settings.value?.apply {
                    this.realTimeProtectionEnable = enable
                    saveSettings(this)
                }
            }
        }

    /**
     * Backed by residualJunkRemovalEnable.
     */
    override var isNotificationEnabled: Boolean
        get() {
            return settings.value?.residualJunkRemovalEnable ?: false
        }

        set(enable) {
            if (isNotificationEnabled != enable) {
                settings.value = settings.value?.apply {
                    this.residualJunkRemovalEnable = enable
                    saveSettings(this)
                }
            }
        }

    override val notificationLive: LiveData<Boolean>
        get() {
            // Each read builds a new mapped LiveData, so a caller should keep and observe one
            // instance rather than reread the property. It follows memoryBoostNotificationEnable,
            // the same field that isScanLocked reads.
            return Transformations.map(settings, {
                it.memoryBoostNotificationEnable
            })
        }

    /**
     * Backed by callBlockedNotificationEnable, and true by default.
     */
    override var isSoundEnabled: Boolean
        get() {
            return settings.value?.callBlockedNotificationEnable ?: true
        }

        set(enable) {
            if (isSoundEnabled != enable) {
                settings.value = settings.value?.apply {
                    this.callBlockedNotificationEnable = enable
                    saveSettings(this)
                }
            }
        }

    /**
     * Backed by batterySaverNotificationEnable, the same field that setScanPaused writes and
     * privacyLive follows.
     */
    override var isVibrationEnabled: Boolean
        get() {
            return settings.value?.batterySaverNotificationEnable ?: true
        }

        set(enable) {
            if (isVibrationEnabled != enable) {
                settings.value = settings.value?.apply {
                    this.batterySaverNotificationEnable = enable
                    saveSettings(this)
                }
            }
        }

    /**
     * Backed by cleanNotificationEnable.
     */
    override var isFirstLaunch: Boolean
        get() {
            return settings.value?.cleanNotificationEnable ?: false
        }

        set(firstLaunch) {
            if (isFirstLaunch != firstLaunch) {
                settings.value = settings.value?.apply {
                    this.cleanNotificationEnable = firstLaunch
                    saveSettings(this)
                }
            }
        }

    /**
     * Read-only here; its field is written through isBoostReminderEnabled.
     */
    override val isScanLocked: Boolean
        get() {
            return settings.value?.memoryBoostNotificationEnable ?: true
        }

    /**
     * Backed by cpuOveruseNotificationEnable, which darkModeLive follows.
     */
    override var isTutorialShown: Boolean
        get() {
            return settings.value?.cpuOveruseNotificationEnable ?: true
        }

        set(tutorialShown) {
            if (isTutorialShown != tutorialShown) {
                settings.value = settings.value?.apply {
                    this.cpuOveruseNotificationEnable = tutorialShown
                    saveSettings(this)
                }
            }
        }

    /**
     * Backed by isTallaRixSkipAllPermission.
     */
    override var isRatingShown: Boolean
        get() {
            return settings.value?.isTallaRixSkipAllPermission ?: false
        }

        set(ratingShown) {
            if (isRatingShown != ratingShown) {
                settings.value = settings.value?.apply {
                    this.isTallaRixSkipAllPermission = ratingShown
                    saveSettings(this)
                }
            }
        }

    /**
     * Backed by isBatterySaverSkipAllPermission.
     */
    override var isLowStorageAlert: Boolean
        get() {
            return settings.value?.isBatterySaverSkipAllPermission ?: false
        }

        set(lowStorageAlert) {
            if (isLowStorageAlert != lowStorageAlert) {
                settings.value = settings.value?.apply {
                    this.isBatterySaverSkipAllPermission = lowStorageAlert
                    saveSettings(this)
                }
            }
        }

    /**
     * Backed by notificationToggleEnable, and true by default.
     */
    override var isAutoScanEnabled: Boolean
        get() {
            return settings.value?.notificationToggleEnable ?: true
        }

        set(autoScanEnabled) {
            if (isAutoScanEnabled != autoScanEnabled) {
                settings.value = settings.value?.apply {
                    this.notificationToggleEnable = autoScanEnabled
                    saveSettings(this)
                }
            }
        }

    /**
     * Backed by isWifiSecurityNotificationEnable, which autoScanLive follows.
     */
    override var isPrivacyAccepted: Boolean
        get() {
            return settings.value?.isWifiSecurityNotificationEnable ?: true
        }

        set(privacyAccepted) {
            if (isPrivacyAccepted != privacyAccepted) {
                settings.value = settings.value?.apply {
                    this.isWifiSecurityNotificationEnable = privacyAccepted
                    saveSettings(this)
                }
            }
        }

    /**
     * Backed by isMemoryBoostSkipAllPermission.
     */
    override var isDarkModeEnabled: Boolean
        get() {
            return settings.value?.isMemoryBoostSkipAllPermission ?: false
        }

        set(darkModeEnabled) {
            if (isDarkModeEnabled != darkModeEnabled) {
                settings.value = settings.value?.apply {
                    this.isMemoryBoostSkipAllPermission = darkModeEnabled
                    saveSettings(this)
                }
            }
        }

    /**
     * Writes the field behind isVibrationEnabled, with the same change check as that setter.
     */
    override fun setScanPaused(scanPaused: Boolean) {
        if (isVibrationEnabled != scanPaused) {
            settings.value = settings.value?.apply {
                this.batterySaverNotificationEnable = scanPaused
                saveSettings(this)
            }
        }
    }

    override val scanPausedLive: LiveData<Boolean>
        get() {
            // Follows callBlockedNotificationEnable, the field behind isSoundEnabled.
            return Transformations.map(settings, {
                it.callBlockedNotificationEnable
            })
        }

    override val darkModeLive: LiveData<Boolean>
        get() {
            return Transformations.map(settings, {
                it.cpuOveruseNotificationEnable
            })
        }

    override val autoScanLive: LiveData<Boolean>
        get() {
            return Transformations.map(settings, {
                it.isWifiSecurityNotificationEnable
            })
        }

    override val privacyLive: LiveData<Boolean>
        get() {
            return Transformations.map(settings, {
                it.batterySaverNotificationEnable
            })
        }

    /**
     * Stores the whole object every time, not just the changed field. apply() updates the
     * in-memory preferences at once and queues the disk write for later.
     */
    fun saveSettings(appSetting: AppSetting) {
        PreferencesHolder.preferences.edit().putString("APP_SETTING_KEY", GsonBuilder().create().toJson(appSetting)).apply()
    }

    // The five reminder switches of the notification settings dialog, each on its own field; four
    // are the ScanPreferences properties that read and write that field.
    var isBoostReminderEnabled: Boolean
        get() = settings.value?.memoryBoostNotificationEnable ?: true
        set(enable) = update { memoryBoostNotificationEnable = enable }

    /**
     * Delegating to a property reference sends reads and writes through that property, so they
     * keep its change check and its save.
     */
    var isCpuOveruseEnabled: Boolean by this::isTutorialShown

    var isBatteryDrainingEnabled: Boolean by this::isVibrationEnabled

    var isCallBlockedEnabled: Boolean by this::isSoundEnabled

    var isWifiSecurityEnabled: Boolean by this::isPrivacyAccepted

    /**
     * Unlike the setters above, this does no change check, so every call rewrites the JSON and
     * notifies observers.
     */
    private fun update(change: AppSetting.() -> Unit) {
        settings.value = settings.value?.apply {
            change()
            saveSettings(this)
        }
    }
}
