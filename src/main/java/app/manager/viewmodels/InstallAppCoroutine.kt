/*
 * Passes each checked APK row to the scan manager's cleanApkFiles, skipping headers, which have no
 * apkEntity. It stops between items once cancelled and does nothing when no list is loaded.
 */
package app.manager.viewmodels

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun APKInstallerViewModel.installApp(activity: AppCompatActivity) {
    val items = appList.value?.filter { it.apkEntity != null && it.checked } ?: return

    for (item in items) {
        if (!currentCoroutineContext().isActive) break
        val apkEntity = item.apkEntity ?: continue
        appCacheRepository.cleanApkFiles(activity, apkEntity)
    }
}
