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
import app.lock.store.LockedAppStore
import app.model.AppEntity
import app.model.AppLockItem
import app.model.AppLockSetting
import app.model.IntruderItem
import app.prefs.PrefsHolder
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
    private val settingLiveData = MutableLiveData<AppLockSetting>()
    private var setting = AppLockSetting()

    init {
        val lockStateObserver = LockStateObserver()
        val prefs = PreferencesHolder.preferences
        val settingStr = prefs.getString("APP_LOCK_SETTING_KEY", "").toString()
        if (settingStr.isNotEmpty()) {
            // A stored setting is used as saved; the defaults below apply only when nothing was
            // stored under this key.
            setting = GsonBuilder().create().fromJson(settingStr, AppLockSetting::class.java)
        } else {
            setting = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Fingerprint unlock is on by default only if the hardware exists and a fingerprint is enrolled
                val canUseFingerprint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val fingerprintHelper = FingerprintHelper(context)
                    fingerprintHelper.isHardwareDetected() &&
                        fingerprintHelper.fingerprintManager?.hasEnrolledFingerprints() == true
                } else {
                    false
                }
                AppLockSetting(true, false, canUseFingerprint)
            } else {
                AppLockSetting(true, false, false)
            }
            // Persists the defaults, so later starts take the stored branch and keep the
            // fingerprint choice made here.
            saveSettings()
        }
        // postValue delivers on the main thread later, so this works even if the manager is built
        // off the main thread.
        settingLiveData.postValue(setting)
        applyLockMode()
        AppLockNavigator.loginEvents.observeForever(lockStateObserver.observer)

    }

    /**
     * A mode other than the two checked below leaves lockTime at the LockSetting default.
     */
    fun applyLockMode() {
        val lockSetting = LockSetting()
        if (setting.appLockMode == AppLockMode.LOCK_AFTER_APP_CLOSED) {
            lockSetting.lockTime = LockTime.LOCK_AFTER_APP_CLOSED

        }
        if (setting.appLockMode == AppLockMode.LOCK_AFTER_SCREEN_OFF) {
            lockSetting.lockTime = LockTime.LOCK_AFTER_SCREEN_OFF
        }
        lockSetting.visiblePatternLine = setting.isPatternVisible
        lockSetting.fingerprintEnabled = setting.isFingerprintEnable
        CoreAppLocker.updateLockSetting(lockSetting)
    }


    override fun getItemsLive(): LiveData<List<AppLockItem>> {
        val appInfos = CoreAppManager.liveAppInfos()
        return appInfos.map { apps ->
            apps.map {
                // The locked flag is carried in AppLockItem, since AppEntity has no field for it.
                AppLockItem(toAppLockInfo(it), it.locked)
            }
        }
    }

    override fun getSelectedItem(): LiveData<AppLockSetting> {
        return settingLiveData
    }

    override fun clearAll() {
        CoreAppLocker.changeLockSelf(true)
    }

    override fun disableLockSelf() {
        CoreAppLocker.changeLockSelf(false)
    }

    override val selectedItems: LiveData<List<AppLockItem>>
        get() {
           return  CoreAppLocker.lockedApps.map { apps ->
                apps.map {
                    AppLockItem(toAppLockInfo(it), it.locked)
                }
            }
        }

    /**
     * Saves first, then publishes and pushes to the locker, so a restart reads the same setting
     * that observers see.
     */
    override fun setSortOrder(value: AppLockSetting) {
        setting = value
        saveSettings()
        settingLiveData.postValue(setting)
        applyLockMode()
    }

    override suspend fun refreshAll() {
        // Files go first because their paths are read from the intruder rows deleted next.
        getGroups().value?.forEach {
            FileAndroidUtil.deleteFile(it.sourceFilePath, context)
        }
        DatabaseHelper.instance!!.intruderDao.deleteAll()
    }

    override fun setCompletionCallback(listener: () -> Unit) {
        // The action is set before the screen opens, so it is in place when the password is set.
        CoreAppLocker.initAction = {
            PrefsHolder.preferences.edit().putBoolean("ENABLE_APP_LOCK_KEY", true)
                .apply()
            CoreAppLocker.coroutineScope.launch {
                // Runs on the locker scope, so the listener below can run before lock enabling has
                // finished.
                CoreAppLocker.setLockEnable(true)
            }
            listener.invoke()
        }
        AppLockNavigator.openChangePasswordScreen(CoreAppLocker.APP_LOCKER_PACKET)
    }

    override fun setOnClearListener(onResetPasswordDoneListener: () -> Unit) {
        // Replaces any action set earlier by setCompletionCallback.
        CoreAppLocker.initAction = onResetPasswordDoneListener
        AppLockNavigator.openChangePasswordScreen(CoreAppLocker.APP_LOCKER_PACKET)
    }

    override fun getGroups(): LiveData<List<IntruderItem>> {
        val selfIntruders =
            DatabaseHelper.instance!!.intruderDao.findAll().map {
                AppLockMapper.instance!!.map(it)
            }
        return selfIntruders
    }

    override suspend fun removeGroup(item: IntruderItem) {
        DatabaseHelper.instance!!.intruderDao.deleteByPackage(item.sourceFilePath)
    }

    override suspend fun addItem(item: AppLockItem) {
        withContext(Dispatchers.IO) {
            val toCoreAppInfo = toCoreAppInfo(item.appEntity)
            AppLockerDatabaseHelper.instance!!.appLockDao.deleteByPackage(toCoreAppInfo.pkgName)
        }
    }

    override suspend fun addItems(items: List<AppLockItem>) {
        withContext(Dispatchers.IO) {
            val toCoreAppInfo = items.map { toCoreAppInfo(it.appEntity) }
            LockedAppStore.lockAll(toCoreAppInfo)

        }
    }


    override suspend fun updateItem(item: AppLockItem) {
        withContext(Dispatchers.IO) {
            val toCoreAppInfo = toCoreAppInfo(item.appEntity)
            LockedAppStore.lockOne(toCoreAppInfo)
        }
    }

    override suspend fun deleteItems(items: List<AppLockItem>) {
        withContext(Dispatchers.IO) {
            // Only package names reach the DAO, and all rows go in one call.
            val toCoreAppInfo = items.map { toCoreAppInfo(it.appEntity) }.map { it.pkgName }
            AppLockerDatabaseHelper.instance!!.appLockDao.deleteByPackages(toCoreAppInfo)
        }
    }

    private fun toCoreAppInfo(item: AppEntity): AppInfo {
        // Positional arguments must match AppInfo's parameter order: package, name, description,
        // size.
        return AppInfo(
            item.pkgName,
            item.name,
            item.description,
            item.size
        )
    }

    fun toAppLockInfo(item: AppInfo): AppEntity {
        // Named arguments keep this independent of AppEntity's parameter order.
        return AppEntity(
            name = item.name,
            pkgName = item.pkgName,
            size = item.size,
            description = item.description
        )
    }

    fun saveSettings() {
        val json = GsonBuilder().create().toJson(setting)
        // apply writes asynchronously, and init reads the same key.
        PreferencesHolder.preferences.edit()
            .putString("APP_LOCK_SETTING_KEY", json)
            .apply()
    }



    inner class LockStateObserver {
        var count = 0

        val observer: Observer<LoginResultResponse> =
            Observer<LoginResultResponse> { }
    }
}
