/*
 * Hands the given APK files to scanApkFiles with a callback that forwards files to the activity's
 * sendRequestDeleteFiles.
 */
package app.manager.viewmodels

import android.content.Context
import app.base.BaseActivity
import app.model.ApkFileItem

suspend fun APKInstallerViewModel.onClickDelete(context: Context, listApk: List<ApkFileItem>, requestPermission: BaseActivity ) {
    appCacheRepository.scanApkFiles(
        context, listApk, { files -> requestPermission.sendRequestDeleteFiles(files) }
    )
}
