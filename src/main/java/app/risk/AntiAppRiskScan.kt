/*
 * Finds installed apps that request any permission listed in PermissionRules and returns one
 * AntiRiskInfo per such app. It first loads the ignored package names and all app infos on
 * Dispatchers.IO. It then starts one async job in the caller's scope for each app that is not
 * ignored, and awaits them all, so the results keep getAllAppInfo's order.
 */
package app.risk

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.antivirus.model.AntiRiskInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class AntiAppRiskScan(private val scanner: PackageScanner) {

    suspend operator fun invoke(scope: CoroutineScope): List<AntiRiskInfo> {
        val ignorePackageList = withContext(Dispatchers.IO) {
            scanner.repository.getAllIgnoreRiskInfo()
        }

        val allAppInfoList = withContext(Dispatchers.IO) {
            scanner.repository.getAllAppInfo()
        }

        val jobs = ArrayList<Deferred<AntiRiskInfo?>>()

        for (appInfo in allAppInfoList) {
            // Ignored apps get no job, so they never appear in the result.
            if (ignorePackageList.contains(appInfo.packageName)) {
                continue
            }

            jobs.add(scope.async {
                val permissionDataAppList = ArrayList<PermissionData>()
                try {
                    val packageInfo: PackageInfo = scanner.packageManager.getPackageInfo(
                        appInfo.packageName, PackageManager.GET_PERMISSIONS
                    )
                    val requestedPermissions = packageInfo.requestedPermissions
                    if (requestedPermissions != null) {
                        // The rules are the outer loop, so matches follow PermissionRules order,
                        // not the app's: an app asking for CAMERA and then SEND_SMS lists SEND_SMS
                        // first.
                        for (tempPermission in PermissionRules.permissions) {
                            val targetPermission = tempPermission.permissionName
                            var check = false
                            for (permission in requestedPermissions) {
                                if (permission == targetPermission) {
                                    check = true
                                    break
                                }
                            }
                            if (check) {
                                permissionDataAppList.add(tempPermission)
                            }
                        }
                    }
                } catch (t: Exception) {
                    // A failed lookup is printed and leaves the list empty, so that app yields
                    // null.
                    t.printStackTrace()
                }

                if (permissionDataAppList.isNotEmpty()) {
                    return@async AntiRiskInfo(
                        appInfo.packageName,
                        permissionDataAppList
                    )
                } else {
                    return@async null
                }
            })
        }

        // Apps with no matched permission returned null and are dropped here.
        return jobs.awaitAll().filterNotNull()
    }
}
