/*
 * Rebuilds CoreAppLocker's list of apps with their locked flags, using the app list and the
 * locked-app source, and posts the result. An entry whose flag is unchanged keeps its previous
 * object.
 */
package app.lock.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

fun CoroutineScope.syncLockedApp() {
    val appLockInfos = CoreAppLocker.appLockInfos.value
    val lockedInfos = CoreAppLocker.appLockInfoSource.value.value
    // If either source is not loaded yet, nothing is posted.
    if (appLockInfos == null || lockedInfos == null) return
    val oldLockedAppInfos = CoreAppLocker.lockedAppInfos.value ?: emptyList()

    // A hash set gives constant-time lookups per app; duplicate packages collapse into one.
    val lockedPackages = lockedInfos.map { it.appInfo.pkgName }.toHashSet()
    val result = arrayListOf<AppLockInfo>()

    appLockInfos.forEach { appInfo ->
        val oldLockedAppInfo = oldLockedAppInfos.firstOrNull { it.appInfo.pkgName == appInfo.pkgName }
        val isLocked = lockedPackages.contains(appInfo.pkgName)

        // Reuse the previous entry when its locked state has not changed
        result.add(
            if (oldLockedAppInfo != null && oldLockedAppInfo.locked == isLocked) {
                oldLockedAppInfo
            } else {
                AppLockInfo(appInfo, isLocked)
            }
        )
    }
    // A cancelled scope skips the post, so a stale result is dropped.
    if (isActive) {
        CoreAppLocker.lockedAppInfos.postValue(result)
    }
}
