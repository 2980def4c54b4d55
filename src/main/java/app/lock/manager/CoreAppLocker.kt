/*
 * Holds the app-lock state: which packages are locked, which have been unlocked by password, and
 * the screen mode that decides when a locked package needs the login screen. init runs once. It
 * connects lockedAppInfos to the installed-apps source and the locked-rows source, subscribes to
 * AppLockNavigator's lock, screen-state and login streams and to the top-package stream, loads
 * lock settings from preferences, and registers the screen receiver. A correct password sets mode
 * 3 and adds the package to unlockedPackages, and setScreenMode clears or trims that set on each
 * later mode change. TopAppObserverStart polls fixBugTopNotChangedButLoginScreenHidden to reopen a
 * login screen that disappeared while the top app stayed the same.
 */
package app.lock.manager

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.lock.channel.ChangePasswordResponse
import app.lock.channel.LoginResultResponse
import app.prefs.PrefsHolder
import app.prefs.listeners.AppLockObserver
import com.example.applocker.db.DatabaseHelper
import com.example.applocker.manager.AppLockUiState
import com.example.applocker.manager.CoreAppManager
import com.example.applocker.manager.LockTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoreAppLocker {
    /**
     * Checked and set inside init's synchronized block, so the setup runs only once.
     */
    var initialized: Boolean = false
    lateinit var appContext: Context
    /**
     * Invoked and then cleared by screenStateObserver when the set-password screen reports back
     * for APP_LOCKER_PACKET.
     */
    var initAction: (() -> Unit)? = null
    /**
     * The current sync run; syncObserver cancels it before launching another, so the newest source
     * change supersedes the previous run.
     */
    var initJob: Job? = null
    /**
     * When true, this app's own package counts as locked while the screen mode is 1 or 3; see
     * isOwnPackageLocked.
     */
    var lockSelf = false
    /** Name the set-password screen is opened under when app lock is set up or its password reset. */
    const val APP_LOCKER_PACKET = "APP_LOCKER_PACKET"
    /**
     * Lazy, so the database is first touched when init reads .value; each locked row becomes an
     * AppLockInfo marked locked, with an empty second field and the row id as text.
     */
    val appLockInfoSource = lazy {
        DatabaseHelper.instance!!.appLockDao().appLockInfos().map { entities ->
            entities.map { AppLockInfo(AppInfo(it.packageName, "", it.id.toString()), true) }
        }
    }
    val appLockInfos = CoreAppManager.appInfos()
    /**
     * The sources added in init, and therefore syncObserver, are only observed while this mediator
     * itself has an active observer.
     */
    val lockedAppInfos = MediatorLiveData<List<AppLockInfo>>()
    /**
     * Packages in this set are skipped by fixBugTopNotChangedButLoginScreenHidden.
     */
    val recentlyHandledPackages = HashSet<String>()
    /**
     * Starts with defaults; init overwrites the lock time and both flags with the values saved in
     * preferences.
     */
    val lockSetting = LockSetting(LockTime.LOCK_AFTER_APP_CLOSED)
    /**
     * MainScope runs on the main dispatcher, so code launched in it may set LiveData values.
     */
    @JvmField val scope = MainScope()
    val tag = CoreAppLocker.javaClass.name
    /**
     * Packages unlocked by a correct password; setScreenMode clears or trims this set when the
     * mode changes.
     */
    val unlockedPackages = HashSet<String>()
    /**
     * How the modes are used here: 2 and 4 enable the hidden-login check, 1 and 3 allow
     * own-package locking, 3 is set after a login or a back press, and 4 keeps function packages
     * in unlockedPackages.
     */
    var screenMode = 1
        private set
    var currentPackage = ""
    val screenReceiver: ScreenOffReceiver = ScreenOffReceiver()
    /** Restarts the sync of lockedAppInfos when the installed apps or the locked rows change. */
    private val syncObserver = Observer<List<*>> {
        // Cancelling first means only the newest change drives a sync.
        initJob?.cancel()
        // InitLockTimerCoroutine calls startMonitoring, which runs syncLockedApp on the main
        // dispatcher.
        initJob = scope.launch { InitLockTimerCoroutine()() }
    }
    /** Saves the password chosen on the set-password screen where the lock screen reads it. */
    val screenStateObserver = Observer<ChangePasswordResponse> { response ->
        PrefsHolder.preferences.edit()
            .putString("APP_LOCK_PASSWORD_KEY", response.newPassword)
            .putBoolean("IS_LOCK_APP_BY_PATTERN", response.isPatternMode)
            .apply()
        // Only the setup or reset flow for this app itself triggers initAction, and clearing it
        // afterwards makes that action run once.
        if (response.pkgName == APP_LOCKER_PACKET) {
            initAction?.invoke()
            initAction = null
        }
    }
    /** Back on the lock screen leaves the login pending (mode 3): the next top-app change decides. */
    val screenModeObserver = Observer<AppLockUiState> {
        if (it == AppLockUiState.ON_BACK_PRESSED) setScreenMode(3)
    }
    /**
     * A right password unlocks the package until the relock rule (LockTime) clears it, and closes
     * the lock screen so the locked app or function shows.
     */
    val loginStateObserver = Observer<LoginResultResponse> {
        if (it.success) {
            // The mode is set before the package is added, because under LOCK_AFTER_APP_CLOSED a
            // mode change clears unlockedPackages and would otherwise drop the new entry.
            setScreenMode(3)
            unlockedPackages.add(it.pkgName)
            AppLockNavigator.notifyMainActivity()
        }
    }
    val topPackageObserver = AppLockObserver.passwordInstance
    /**
     * Any call after the first returns at once; doing the check and the set under one lock stops
     * concurrent callers from running the setup twice.
     */
    suspend fun init() {
        synchronized(this) {
            if (initialized) return
            initialized = true
        }
        // addSource and observeForever must be called on the main thread, so this setup runs in
        // the MainScope context.
        withContext(scope.coroutineContext) {
            lockedAppInfos.addSource(appLockInfos, syncObserver)
            // Reading .value here creates the lazy database source.
            lockedAppInfos.addSource(appLockInfoSource.value, syncObserver)
            AppLockNavigator.lockEvents.observeForever(screenStateObserver)
            AppLockNavigator.screenState.observeForever(screenModeObserver)
            AppLockNavigator.loginEvents.observeForever(loginStateObserver)
            CoreAppManager.topAppObserver.topPackageLiveData.observeForever(topPackageObserver)
        }
        val lockTimeTxt = PrefsHolder.preferences.getString("LOCK_TIME_KEY", "").toString()
        val lockTime = if (lockTimeTxt.isNotEmpty()) {
            // valueOf throws IllegalArgumentException if the stored text names no LockTime
            // constant.
            LockTime.valueOf(lockTimeTxt)
        } else {
            LockTime.LOCK_AFTER_APP_CLOSED
        }
        // recentTime is the same object as lockSetting, so updateLockSetting compares lockSetting
        // with itself and does not rewrite LOCK_TIME_KEY here; it only saves the two flags.
        val recentTime = lockSetting
        recentTime.lockTime = lockTime
        recentTime.visiblePatternLine = PrefsHolder.preferences.getBoolean("PATTERN_VISIBLE_KEY",true)
        recentTime.fingerprintEnabled = PrefsHolder.preferences.getBoolean("IS_FINGERPRINT_ENABLE",true)
        updateLockSetting(lockSetting = recentTime)
        // Listens for screen off, screen on and user present; the receiver is registered on
        // appContext, which must already be assigned.
        appContext.registerReceiver(screenReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF).apply {
            addAction(
                Intent.ACTION_SCREEN_ON
            )
            addAction(
                Intent.ACTION_USER_PRESENT
            )
        })
    }

    /**
     * Reached from syncObserver through InitLockTimerCoroutine.
     */
    suspend fun startMonitoring() {
        withContext(Dispatchers.Main) {
            syncLockedApp()
        }
    }


    /**
     * Only records the flag; it takes effect at the next isOwnPackageLocked check.
     */
    fun changeLockSelf(isLocked: Boolean) {
        Log.d("CoreAppLocker", "changeLockSelf : value $isLocked")
        lockSelf = isLocked
    }

    /**
     * Writes LOCK_TIME_KEY only when the lock time differs, but always saves both flags; the held
     * LockSetting is updated in place rather than replaced.
     */
    fun updateLockSetting(lockSetting: LockSetting) {
        if (this.lockSetting.lockTime != lockSetting.lockTime) {
            PrefsHolder.preferences.edit().putString("LOCK_TIME_KEY",lockSetting.lockTime.name).apply()
            this.lockSetting.lockTime = lockSetting.lockTime
        }
        this.lockSetting.visiblePatternLine = lockSetting.visiblePatternLine
        val visiblePatternLine = this.lockSetting.visiblePatternLine
        this.lockSetting.fingerprintEnabled = lockSetting.fingerprintEnabled
        val fingerprintEnabled = this.lockSetting.fingerprintEnabled

        PrefsHolder.preferences.edit().putBoolean("PATTERN_VISIBLE_KEY", visiblePatternLine).apply()
        PrefsHolder.preferences.edit().putBoolean("IS_FINGERPRINT_ENABLE", fingerprintEnabled).apply()
    }

    /**
     * Returns early when the mode is unchanged, so repeated calls do not clear unlockedPackages.
     */
    fun setScreenMode(mode: Int) {
        val currentMode = screenMode
        if (currentMode == mode) {
            return
        }
        screenMode = mode
        // Under LOCK_AFTER_APP_CLOSED, every mode change relocks all apps.
        if (lockSetting.lockTime == LockTime.LOCK_AFTER_APP_CLOSED) {
            unlockedPackages.clear()
        }
        // Example: with unlockedPackages {a, f}, where only f is a function package, any new mode
        // other than 4 leaves {a}, while mode 4 keeps both.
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

    /**
     * Called on each poll while the top package stays the same. In modes 2 and 4 it reopens the
     * login screen for a locked, not-yet-unlocked package whose login screen is not visible. The
     * first such poll only records the time; with 500 ms polling, the screen opens on about the
     * third poll, once at least 1000 ms have passed.
     */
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
                                        // Recording the time again keeps further reopen attempts
                                        // at least one second apart.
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
                // Leaving modes 2 and 4 resets the timer, so the next locked sighting starts a
                // fresh one-second wait.
                lastLoginShownAt = -1L
            }
        }
    }

    /**
     * Checking the own-package rule first skips the database query when that rule already answers
     * true.
     */
    suspend fun isPackageLocked(topAppPackageName: String): Boolean {
        return if (isOwnPackageLocked(topAppPackageName)) {
            true
        } else {
            val appLockInstance = DatabaseHelper.instance!!.appLockDao()
            appLockInstance.isLocked(topAppPackageName)
        }
    }

    fun isOwnPackageLocked(topAppPackageName: String): Boolean {
        return lockSelf && topAppPackageName == appContext.packageName && screenMode in listOf(
            1,
            3
        )
    }

    /**
     * -1 means no pending sighting; otherwise it holds the time in milliseconds at which a hidden
     * login screen was last noticed or reopened.
     */
    var lastLoginShownAt = -1L

}
