package app.lock.manager

import android.content.Context
import app.lock.channel.ChangePasswordResponse
import app.lock.channel.ConfirmPasswordResponse
import app.lock.channel.LoginResultResponse
import com.example.applocker.db.DatabaseHelper
import com.example.applocker.manager.AppLockUiState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CoreFunctionLocker {
    private val scope = MainScope()
    private val tag = this::class.java.name
    lateinit var appContext: Context
    /**
     * Must be assigned before isFunctionPackage or useFunction runs, or lateinit access throws.
     */
    lateinit var PREFIX_MY_FUNCTION: String

    class PendingFunction(val functionInfo: FunctionInfo, val callback: (() -> Unit)?)

    /**
     * Holds the function waiting for a password until onAppLockUiStateChanged clears it.
     */
    var pendingFunction: PendingFunction? = null
    var pendingCallback: (() -> Unit)? = null

    val confirmAppLockPasswordObserver = androidx.lifecycle.Observer<ConfirmPasswordResponse> {
        if (it is ConfirmPasswordResponse.PasswordConfirmed) {
            pendingFunction?.let { pending -> scope.launch { confirmPassword(pending) } }
        }
    }

    val changePasswordObserver = androidx.lifecycle.Observer<ChangePasswordResponse> {
        if (it == ChangePasswordResponse.PasswordChanged) {
            pendingFunction?.let { pending -> scope.launch { changePassword(pending) } }
        }
    }

    val appLockUIStateObserver = androidx.lifecycle.Observer<AppLockUiState> {
        // The floating window for this app's own package is ignored.
        if (it is AppLockUiState.FloatingWindowVisible && it.packageName != appContext.packageName) {
            scope.launch { onAppLockUiStateChanged() }
        }
    }

    val functionStateObserver = androidx.lifecycle.Observer<LoginResultResponse> {
        if (it == LoginResultResponse.LoginSuccess) {
            // Called directly rather than launched, because onAppLockUiStateChanged does not
            // suspend.
            onAppLockUiStateChanged()
        }
    }

    fun isFunctionPackage(pkgName: String): Boolean {
        return pkgName.startsWith(PREFIX_MY_FUNCTION)
    }

    suspend fun useFunction(functionInfo: FunctionInfo, callback: () -> Unit) {
        // Function locks are stored under "<prefix>.<function name>"
        val lockCode = "$PREFIX_MY_FUNCTION.${functionInfo.funcName}"
        // The funcName here is the full lock code; for example, prefix "p" and name "x" give
        // "p.x".
        val info = FunctionInfo(lockCode)

        // If the function is locked, the callback is deferred until a password event; otherwise it
        // runs at once.
        if (DatabaseHelper.instance!!.appLockDao().isLocked(info.funcName)) {
            pendingFunction = PendingFunction(info, callback)
            AppLockNavigator.openLoginScreen(packageName = info.funcName)
        } else {
            callback()
        }
    }
}
