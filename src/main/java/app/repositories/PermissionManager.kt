/*
 * Declares permission checks and requests whose results arrive only through LiveData. These are a
 * count, the denied permission names (which may be null), and storage and notification flags.
 */
package app.repositories

import android.app.Activity
import androidx.lifecycle.LiveData
import app.model.AppEntity

interface PermissionManager {
    val permissionCount: LiveData<Int>
    val deniedPermissions: LiveData<List<String>?>
    suspend fun checkPermission(permission: String)
    suspend fun requestPermissions(permissions: List<String>)
    suspend fun openPermissionSettings(activity: Activity, dialogInfo: AppEntity)
    suspend fun requestStoragePermission()
    val storagePermissionLive: LiveData<Boolean>
    val notificationPermissionLive: LiveData<Boolean>
}
