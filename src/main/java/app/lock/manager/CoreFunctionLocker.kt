/*
 * Gates in-app functions behind the app-lock password and resumes them once login succeeds.
 * useFunction checks the function's lock code in the database. If the code is locked, it saves a
 * PendingFunction and opens the login screen; if not, it runs the callback at once. Four
 * observers, attached by init, watch unlock, password-change, screen-state and login events for
 * that pending function. A matching event moves its callback to pendingCallback, and
 * onAppLockUiStateChanged then runs it and clears the pending state. appContext and prefix must be
 * set before any observer or method runs.
 */
package app.lock.manager

import android.content.Context
import app.lock.channel.ChangePasswordResponse
import app.lock.channel.ConfirmAppLockPasswordResponse
import app.lock.channel.LoginResultResponse
import com.example.applocker.db.DatabaseHelper
import com.example.applocker.manager.AppLockUiState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CoreFunctionLocker {
    /**
     * Main-thread scope for the work the observers launch.
     */
    val scope = MainScope()
    private val tag = this::class.java.name
    lateinit var appContext: Context
    lateinit var prefix: String

    /** Name the set-password screen is opened under when a function lock needs a first password. */
    const val FUNCTION_LOCKER_PACKET = "FUNCTION_LOCKER_PACKET"

    class PendingFunction(val functionInfo: FunctionInfo, val callback: (() -> Unit)?)

    /**
     * Set by useFunction while a locked function waits for login; cleared by
     * onAppLockUiStateChanged.
     */
    var pendingFunction: PendingFunction? = null
    var pendingCallback: (() -> Unit)? = null

    val confirmAppLockPasswordObserver = androidx.lifecycle.Observer<ConfirmAppLockPasswordResponse> {
        // Only a matched password for the pending function's lock code proceeds; other packages
        // are ignored.
        if (it.matched && it.pkgName == pendingFunction?.functionInfo?.funcName) {
            pendingFunction?.let { pending -> scope.launch { confirmPassword(pending) } }
        }
    }

    val changePasswordObserver = androidx.lifecycle.Observer<ChangePasswordResponse> {
        if (it.pkgName == FUNCTION_LOCKER_PACKET) {
            pendingFunction?.let { pending -> scope.launch { changePassword(pending) } }
        }
    }

    val appLockUIStateObserver = androidx.lifecycle.Observer<AppLockUiState> {
        // Floating windows shown for this app's own package do not resume the pending function.
        if (it is AppLockUiState.FloatingWindowVisible && it.packageName != appContext.packageName) {
            scope.launch { onAppLockUiStateChanged() }
        }
    }

    val functionStateObserver = androidx.lifecycle.Observer<LoginResultResponse> {
        val pending = pendingFunction
        // A login success for a different package leaves the pending function untouched.
        if (it.success && pending != null && it.pkgName == pending.functionInfo.funcName) {
            pendingCallback = pending.callback
            onAppLockUiStateChanged()
        }
    }

    fun isFunctionPackage(pkgName: String): Boolean {
        return pkgName.startsWith(prefix)
    }

    suspend fun useFunction(functionInfo: FunctionInfo, callback: () -> Unit) {
        // Function locks are stored under "<prefix>.<function name>"
        val lockCode = "$prefix.${functionInfo.funcName}"
        // With prefix "func" and name "settings", the lock code is "func.settings".
        val info = FunctionInfo(lockCode)

        // The !! throws if the database instance was never created.
        if (DatabaseHelper.instance!!.funcLockDao().isFuncLocked(info.funcName)) {
            pendingFunction = PendingFunction(info, callback)
            AppLockNavigator.openLoginScreen(pkgName = info.funcName)
        } else {
            callback()
        }
    }
}
