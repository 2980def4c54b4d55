package app.lock.manager

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import app.batterysaver.ScanCompleteObserver
import app.clean.memory.EntityMapper
import app.prefs.PrefsHolder
import app.prefs.listeners.AppLockObserver
import app.midafen.animation.ListObserver
import com.example.applocker.db.DatabaseHelper
import com.example.applocker.manager.AppLockUiState
import com.example.applocker.manager.CoreAppManager
import com.example.applocker.manager.LockTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext

object CoreAppLocker {
    var initialized: Boolean = false
    lateinit var appContext: Context
    var initAction: (() -> Unit)? = null
    var initJob: Job? = null
    var lockSelf = false
    val appLockInfoSource = lazy {
        Transformations.map(
            DatabaseHelper.instance!!.appLockInstance().appLockInfos(),
            EntityMapper.appLockInstance
        )
    }
    val appLockInfos = CoreAppManager.appInfos()
    val lockedAppInfos = MediatorLiveData<List<AppLockInfo>>()
    val recentlyHandledPackages = HashSet<String>()
    val lockSetting = LockSetting(LockTime.LOCK_AFTER_APP_CLOSED)
    val scope = MainScope()
    val tag = CoreAppLocker.javaClass.name
    val unlockedPackages = HashSet<String>()
    var screenMode = 1
    var currentPackage = ""
    val screenReceiver: ScreenOffReceiver = ScreenOffReceiver()
    val screenStateObserver = FileManagerImpl.instance
    val screenModeObserver = PatternScreenFragment.instance
    val loginStateObserver = BatterySaverIgnoreDataSource.instance
    val topPackageObserver = AppLockObserver.instance
    suspend fun init() {
        synchronized(this) {
            if (initialized) return
            initialized = true
        }
        withContext(scope.coroutineContext) {
            lockedAppInfos.addSource(appLockInfos, ListObserver.instance)
            lockedAppInfos.addSource(appLockInfoSource.value, ScanCompleteObserver.instance)
            AppLockNavigator.lockEvents.observeForever(screenStateObserver)
            AppLockNavigator.screenState.observeForever(screenModeObserver)
            AppLockNavigator.loginEvents.observeForever(loginStateObserver)
            CoreAppManager.topAppObserver.topPackageLiveData.observeForever(topPackageObserver)
        }
        val lockTimeTxt = PrefsHolder.sharedPreferences.getString("LOCK_TIME_KEY", "").toString()
        val lockTime = if (lockTimeTxt.isNotEmpty()) {
            LockTime.valueOf(lockTimeTxt)
        } else {
            LockTime.LOCK_AFTER_APP_CLOSED
        }
        val recentTime = lockSetting
        recentTime.setLockTime(lockTime)
        recentTime.visiblePatternLine = PrefsHolder.sharedPreferences.getBoolean("PATTERN_VISIBLE_KEY",true)
        recentTime.fingerprintEnabled = PrefsHolder.sharedPreferences.getBoolean("IS_FINGERPRINT_ENABLE",true)
        updateLockSetting(lockSetting = recentTime)
        appContext.registerReceiver(screenReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF).apply {
            addAction(
                Intent.ACTION_SCREEN_ON
            )
            addAction(
                Intent.ACTION_USER_PRESENT
            )
        })
    }

    suspend fun startMonitoring() {
        withContext(Dispatchers.Main) {
            initJob = app.lock.manager.SyncLockedAppCoroutine()
        }
    }


    fun changeLockSelf(isLocked: Boolean) {
        Log.d("CoreAppLocker", "changeLockSelf : value $isLocked")
        lockSelf = isLocked
    }

    fun updateLockSetting(lockSetting: LockSetting) {
        if (this.lockSetting.lockTime != lockSetting.lockTime) {
            PrefsHolder.sharedPreferences.edit().putString("LOCK_TIME_KEY",lockSetting.lockTime.name).apply()
            this.lockSetting.setLockTime(lockSetting.lockTime)
        }
        this.lockSetting.visiblePatternLine = lockSetting.visiblePatternLine
        val visiblePatternLine = this.lockSetting.visiblePatternLine
        this.lockSetting.fingerprintEnabled = lockSetting.fingerprintEnabled
        val fingerprintEnabled = this.lockSetting.fingerprintEnabled

        androidx.core.app.a_2.a(PrefsHolder.sharedPreferences, "PATTERN_VISIBLE_KEY",visiblePatternLine)
        androidx.core.app.a_2.a(PrefsHolder.sharedPreferences, "IS_FINGERPRINT_ENABLE",fingerprintEnabled)
    }

    fun setScreenMode(mode: Int) {
        val currentMode = screenMode
        if (currentMode == mode) {
            return
        }
        screenMode = mode
        if (lockSetting.lockTime == LockTime.LOCK_AFTER_APP_CLOSED) {
            unlockedPackages.clear()
        }
        if (screenMode != 4) {
            // Keep only the unlocked packages that are not function packages
            val iterator = unlockedPackages.iterator()
            val functionsPreviouslyUnlocked = mutableListOf<String>()
            while (iterator.hasNext()) {
                val pkgName = iterator.next()
                if (!CoreFunctionLocker.isFunctionPackage(pkgName)) {
                    functionsPreviouslyUnlocked.add(pkgName)
                }
            }
            unlockedPackages.also { it.clear() }
                .also { it.addAll(functionsPreviouslyUnlocked) }
        }
    }

    suspend internal fun fixBugTopNotChangedButLoginScreenHidden(topAppPackageName: String) {
        val isRecentlyHandled = topAppPackageName in recentlyHandledPackages
        if (isRecentlyHandled) {
            return
        }
        val isLockEnabledMode = screenMode == 2
                || screenMode == 4
        when (isLockEnabledMode) {
            true -> {
                val shouldOpenLoginScreen = (!unlockedPackages.contains(topAppPackageName)
                        && isPackageLocked(topAppPackageName)
                        && AppLockNavigator.screenState.value != AppLockUiState.LOGIN_SCREEN_VISIBLE)
                when (shouldOpenLoginScreen) {
                    true -> {
                        // Reopen the login screen only if it has stayed hidden for at least a second
                        when (lastLoginShownAt) {
                            -1L -> {
                                lastLoginShownAt = System.currentTimeMillis()
                            }
                            else -> {
                                val timeElapsed =
                                    System.currentTimeMillis() - lastLoginShownAt
                                val isDoubleCheck = timeElapsed >= 1_000L
                                when (isDoubleCheck) {
                                    true -> {
                                        lastLoginShownAt = System.currentTimeMillis()
                                        AppLockNavigator.openLoginScreen(topAppPackageName)
                                    }
                                    false -> Unit
                                }
                            }
                        }
                    }
                    false -> Unit
                }
            }
            false -> {
                lastLoginShownAt = -1L
            }
        }
    }

    suspend fun isPackageLocked(topAppPackageName: String): Boolean {
        return if (isOwnPackageLocked(topAppPackageName)) {
            true
        } else {
            val appLockInstance = DatabaseHelper.instance!!.appLockInstance()
            appLockInstance.isLocked(topAppPackageName)
        }
    }

    fun isOwnPackageLocked(topAppPackageName: String): Boolean {
        return lockSelf && topAppPackageName == appContext.packageName && screenMode in listOf(
            1,
            3
        )
    }

    var lastLoginShownAt = -1L

}
