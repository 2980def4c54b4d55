package app.features

import app.lock.manager.CoreFunctionLocker
import app.lock.manager.FunctionInfo
import app.navigation.AppLockScreen

/**
 * Callers must call this from a coroutine. No app lock permission check is made here before the
 * locker runs.
 */
class HomeScreenAppLockCoroutine(
    private val viewModel: HomeScreenViewModel
) {
    /**
     * Passes the app lock manager screen to the function locker; its callback sets the view model's flag.
     */
    suspend fun clickedOnAppLockButton() {
        CoreFunctionLocker.useFunction(FunctionInfo(AppLockScreen.APP_LOCK_MANAGER_SCREEN.name)) {
            viewModel.junkState.value = true
        }
    }

}
