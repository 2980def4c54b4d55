/*
 * Saves the chosen apps and marks the app lock manager screen as the pending function. If no
 * password is stored, it opens the password setup screen; otherwise it launches the lock on that
 * function. Finally it records that setup is done.
 */
package app.applock.viewmodel

import app.imagecache.PreferencesHolder
import app.lock.manager.AppLockNavigator
import app.lock.manager.CoreFunctionLocker
import app.lock.manager.FunctionInfo
import app.lock.manager.lock
import app.model.AppLockItem
import app.navigation.AppLockScreen
import app.prefs.PrefsHolder
import kotlinx.coroutines.launch

suspend fun setupPasswordLockAllContinuation(
    selectedApps: ArrayList<AppLockItem>,
    viewModele: AppLockSetupViewModel
) {
    // Add the selected apps
    viewModele.settingsRepo.addItems(selectedApps)

    // The function id is the locker prefix and the screen's enum name joined by a dot.
    val functionInfo = FunctionInfo("${CoreFunctionLocker.prefix}.${AppLockScreen.APP_LOCK_MANAGER_SCREEN.name}")

    // Check if password is set
    val password = PrefsHolder.preferences.getString("APP_LOCK_PASSWORD_KEY", "")!!

    // Set up password lock for app lock manager
    CoreFunctionLocker.pendingFunction = CoreFunctionLocker.PendingFunction(functionInfo, null)

    // An empty stored password means none has been set, so the user must create one first.
    if (password.isEmpty()) {
        AppLockNavigator.openChangePasswordScreen(CoreFunctionLocker.FUNCTION_LOCKER_PACKET)
    } else {
        CoreFunctionLocker.scope.launch {
            CoreFunctionLocker.lock(functionInfo, null)
        }
    }

    // Mark setup as complete
    viewModele.checkingPasswordMutable.setValue(true)
    PreferencesHolder.preferences.edit().putBoolean("APP_LOCK_SETUP_DONE_KEY", true).apply()
}
