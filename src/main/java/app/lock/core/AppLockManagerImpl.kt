/*
 * Exposes the app lock through ScanRepository by keeping one AppLockSetting that is loaded from or
 * written to preferences as JSON, published through settingLiveData and pushed into CoreAppLocker
 * by applyLockMode. App lists are read from CoreAppLocker.lockedAppInfos and turned into
 * AppLockItem values, while lock changes go to the app-locker database on Dispatchers.IO. Intruder
 * photos come from the intruder DAO through groups. The constructor adds a forever observer on
 * AppLockNavigator.loginEvents, and release is the call that removes it.
 */
package app.lock.core

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.clean.memory.AppLockMapper
import app.fileutil.FileAndroidUtil
import fingerprint.FingerprintHelper
import app.imagecache.PreferencesHolder
import app.lock.channel.LoginResultResponse
import app.lock.manager.AppInfo
import app.lock.manager.AppLockNavigator
import app.lock.manager.CoreAppLocker
import app.lock.manager.LockSetting
import applock.db.ops.AppLockDBFunctions
import app.lock.manager.setLockEnable
import app.model.AppEntity
import app.model.AppLockItem
import app.model.AppLockSetting
import app.model.IntruderItem
import app.prefs.PrefsHolder
import app.base.BackgroundThreadHandler
import app.permission.AppStateHolder
import app.repositories.ScanRepository
import com.example.antivirus.applock.clean.AppLockMode
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.applocker.db.DatabaseHelper as AppLockerDatabaseHelper
import com.example.applocker.manager.CoreAppManager
import com.example.applocker.manager.LockTime
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppLockManagerImpl(val context: Context) : ScanRepository {
    private val settingLiveData = MutableLiveData<AppLockSetting?>()
    /**
     * The single in-memory copy of the settings; every change saves it, posts it, then re-applies
     * the lock mode.
     */
    internal var setting = AppLockSetting()
    private val lockStateObserver = LockStateObserver()

    init {
        val prefs = PreferencesHolder.preferences
        // A missing key gives the empty default, which takes the else branch and builds defaults.
        val settingStr = prefs.getString("APP_LOCK_SETTING_KEY", "").toString()
        if (settingStr.isNotEmpty()) {
            setting = GsonBuilder().create().fromJson(settingStr, AppLockSetting::class.java)
        } else {
            setting = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Fingerprint unlock is on by default only if the hardware exists and a fingerprint is enrolled
                val canUseFingerprint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val fingerprintHelper = FingerprintHelper(context)
                    fingerprintHelper.isFingerprintAvailable() &&
                        fingerprintHelper.fingerprintManager?.hasEnrolledFingerprints() == true
                } else {
                    false
                }
                // The third constructor argument carries the fingerprint choice; the first two are
                // the same on every SDK level.
                AppLockSetting(true, false, canUseFingerprint)
            } else {
                AppLockSetting(true, false, false)
            }
            // The defaults are stored right away, so the next start decodes the JSON instead of
            // building them again.
            saveSettings()
        }
        // postValue lets this run off the main thread; observers get the value later, on the main
        // thread.
        settingLiveData.postValue(setting)
        applyLockMode()
        AppLockNavigator.loginEvents.observeForever(lockStateObserver.observer)

    }

    /**
     * A fresh LockSetting is built on each call, so any field not set here keeps the LockSetting
     * default. Only the two listed modes set lockTime; for example LOCK_AFTER_SCREEN_OFF maps to
     * LockTime.LOCK_AFTER_SCREEN_OFF, and any other mode leaves lockTime at its default.
     */
    fun applyLockMode() {
        val lockSetting = LockSetting()
        if (setting.appLockMode == AppLockMode.LOCK_AFTER_APP_CLOSED) {
            lockSetting.lockTime = LockTime.LOCK_AFTER_APP_CLOSED

        }
        if (setting.appLockMode == AppLockMode.LOCK_AFTER_SCREEN_OFF) {
            lockSetting.lockTime = LockTime.LOCK_AFTER_SCREEN_OFF
        }
        lockSetting.visiblePatternLine = setting.patternVisible
        lockSetting.fingerprintEnabled = setting.isFingerprintEnable
        CoreAppLocker.updateLockSetting(lockSetting)
    }


    /**
     * Each read of this getter builds a new mapped LiveData over the core list. Both AppLockItem
     * flags take the entry's locked value.
     */
    override val itemsLive: LiveData<List<AppLockItem>>
        get() = CoreAppLocker.lockedAppInfos.map { apps ->
            apps.map {
                AppLockItem(toAppLockInfo(it.appInfo), it.locked, it.locked)
            }
        }

    override val selectedItem: LiveData<AppLockSetting?>
        get() = settingLiveData

    override fun clearAll() {
        // Passes true to changeLockSelf; disableLockSelf passes false.
        CoreAppLocker.changeLockSelf(true)
    }

    fun disableLockSelf() {
        CoreAppLocker.changeLockSelf(false)
    }

    override val selectedItems: LiveData<List<AppLockItem>>
        get() {
           // The same mapping as itemsLive, filtered first: three apps with one locked give a
           // one-item list.
           return  CoreAppLocker.lockedAppInfos.map { apps ->
                apps.filter { it.locked }.map {
                    AppLockItem(toAppLockInfo(it.appInfo), it.locked, it.locked)
                }
            }
        }

    /**
     * Replaces the whole setting, then persists, publishes and applies it in that order.
     */
    override fun setSortOrder(value: AppLockSetting) {
        setting = value
        saveSettings()
        settingLiveData.postValue(setting)
        applyLockMode()
    }

    override suspend fun refreshAll() {
        // When groups holds no value, nothing is deleted from disk and only the rows below are
        // cleared.
        groups.value?.forEach {
            FileAndroidUtil.deleteFile(it.imageFile.filePath, context)
        }
        DatabaseHelper.instance!!.getIntruderDao().deleteAll()
    }

    override fun setCompletionCallback(listener: () -> Unit) {
        // This and setOnClearListener both assign CoreAppLocker.initAction, so the later call
        // replaces the earlier action. This one stores the enable flag, launches setLockEnable in
        // the core scope, then calls the listener.
        CoreAppLocker.initAction = {
            PrefsHolder.preferences.edit().putBoolean("ENABLE_APP_LOCK_KEY", true)
                .apply()
            CoreAppLocker.scope.launch {
                CoreAppLocker.setLockEnable()
            }
            listener.invoke()
        }
        AppLockNavigator.openChangePasswordScreen(CoreAppLocker.APP_LOCKER_PACKET)
    }

    override fun setOnClearListener(onResetPasswordDoneListener: () -> Unit) {
        CoreAppLocker.initAction = onResetPasswordDoneListener
        AppLockNavigator.openChangePasswordScreen(CoreAppLocker.APP_LOCKER_PACKET)
    }

    // One instance, so refreshAll reads the list the intruder screen is observing.
    override val groups: LiveData<List<IntruderItem>> by lazy {
        DatabaseHelper.instance!!.getIntruderDao().findAll().map {
            // Each list emitted by findAll is converted by AppLockMapper.
            AppLockMapper.instance.apply(it)
        }
    }

    override suspend fun removeGroup(item: IntruderItem) {
        DatabaseHelper.instance!!.getIntruderDao().deleteByImagePath(item.imageFile.filePath)
    }

    override suspend fun addItem(item: AppLockItem) {
        withContext(Dispatchers.IO) {
            val toCoreAppInfo = toCoreAppInfo(item.appEntity)
            // Deletes the stored row whose package name matches the item.
            AppLockerDatabaseHelper.instance!!.appLockDao().deleteByPackage(toCoreAppInfo.pkgName)
        }
    }

    override suspend fun addItems(items: List<AppLockItem>) {
        withContext(Dispatchers.IO) {
            val toCoreAppInfo = items.map { toCoreAppInfo(it.appEntity) }
            // The whole converted list goes to AppLockDBFunctions.lock in one call.
            AppLockDBFunctions.lock(toCoreAppInfo)

        }
    }


    override suspend fun updateItem(item: AppLockItem) {
        withContext(Dispatchers.IO) {
            val toCoreAppInfo = toCoreAppInfo(item.appEntity)
            AppLockDBFunctions.lock(toCoreAppInfo)
        }
    }

    override suspend fun deleteItems(items: List<AppLockItem>) {
        withContext(Dispatchers.IO) {
            // Only package names are needed, so the entities are reduced to pkgName before the
            // batch delete.
            val toCoreAppInfo = items.map { toCoreAppInfo(it.appEntity) }.map { it.pkgName }
            AppLockerDatabaseHelper.instance!!.appLockDao().deleteByPackages(toCoreAppInfo)
        }
    }

    /**
     * Both converters copy the same four fields, so a round trip keeps pkgName, name, description
     * and size.
     */
    private fun toCoreAppInfo(item: AppEntity): AppInfo {
        return AppInfo(
            item.pkgName,
            item.name,
            item.description,
            item.size
        )
    }

    fun toAppLockInfo(item: AppInfo): AppEntity {
        return AppEntity(
            name = item.name,
            pkgName = item.pkgName,
            size = item.size,
            description = item.description
        )
    }

    fun saveSettings() {
        // The whole setting is written under the key the init block reads; apply writes it
        // asynchronously.
        val json = GsonBuilder().create().toJson(setting)
        PreferencesHolder.preferences.edit()
            .putString("APP_LOCK_SETTING_KEY", json)
            .apply()
    }



    /** Counts failed logins; at intruderMaxRetryTime failures in a row an intruder selfie is taken. */
    inner class LockStateObserver {
        /**
         * Values from 0 up to intruderMaxRetryTime minus one count failures, and -1 marks a pause.
         */
        var count = 0

        val observer: Observer<LoginResultResponse> = Observer<LoginResultResponse> { result ->
            // Without the camera permission results are dropped and the count is left unchanged.
            if (AppStateHolder.appPermission.isCameraGranted && setting.autoIntruderSelfie) {
                // -1 means counting is paused until the next successful login
                if (count != -1 && !result.success) {
                    // With intruderMaxRetryTime 3, failures give counts 1 and 2, the third reaches
                    // 3, so count becomes -1 and a picture is queued; a fourth failure is ignored.
                    count++
                    if (count >= setting.intruderMaxRetryTime) {
                        // Count goes to -1 before the picture task is queued, so more failures
                        // queue no second picture until a success resets it.
                        count = -1
                        // The task gets the package of the failed login and this manager.
                        BackgroundThreadHandler.runInBackground(TakePictureSuspendLambda(this, result.pkgName, this@AppLockManagerImpl))
                    }
                }
                if (result.success) {
                    // A success resets the count whether it was counting or paused.
                    count = 0
                }
            }
        }
    }

    override fun release() {
        // After this call, login results no longer reach the failure counter.
        AppLockNavigator.loginEvents.removeObserver(lockStateObserver.observer)
    }
}
