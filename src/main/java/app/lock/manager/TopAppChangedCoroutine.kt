/*
 * Decides, when a new app reaches the foreground, whether to open the login screen and which
 * screen mode to switch to. Recently handled packages and repeats of the current package are
 * ignored; any other package becomes current. The mode is read from screenMode and changed through
 * setScreenMode. A locked app moves the mode to 2, or to 4 when isOwnPackageLocked holds, and
 * opens login.
 */
package app.lock.manager

import android.util.Log

suspend fun CoreAppLocker.topAppChanged(topApp: String) {
    val whiteList = recentlyHandledPackages
    Log.d("CoreAppLocker", "topAppChangedObserver : $topApp whiteList $whiteList")
    if (whiteList.contains(topApp)) {
        return
    } else if (topApp == currentPackage) {
        return
    } else {
        currentPackage = topApp
        val isTopAppLocked = isPackageLocked(topApp)
        val isOwnPackage = isOwnPackageLocked(topApp)
        // An app that is already unlocked resets the mode to 1 and skips login.
        if (unlockedPackages.contains(topApp)) {
            setScreenMode(1)
            return
        }
        if (screenMode == 1) {
            if (isTopAppLocked) {
                if (isOwnPackage) {
                    setScreenMode(4)
                } else {
                    setScreenMode(2)
                }
                AppLockNavigator.openLoginScreen(topApp)
            }
        } else if (screenMode == 2) {
            if (isTopAppLocked) {
                // In mode 2, login reopens only for a locked app that is neither unlocked nor its
                // own package.
                if (!unlockedPackages.contains(topApp) && !isOwnPackage) {
                    AppLockNavigator.openLoginScreen(topApp)
                }
            } else {
                // Moving to this app itself keeps mode 2.
                if (topApp != appContext.packageName) {
                    setScreenMode(1)
                }
            }
        } else if (screenMode == 3) {
            if (isTopAppLocked) {
                if (isOwnPackage) {
                    setScreenMode(4)
                } else {
                    setScreenMode(2)
                }
                AppLockNavigator.openLoginScreen(topApp)
            } else {
                setScreenMode(1)
            }
        } else if (screenMode == 4) {
            // In mode 4, an own-package locked app changes nothing.
            if (isTopAppLocked) {
                if (!isOwnPackage) {
                    setScreenMode(2)
                    AppLockNavigator.openLoginScreen(topApp)
                }
            } else {
                setScreenMode(1)
            }
        }
    }
}
