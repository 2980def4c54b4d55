/*
 * Refreshes one app's stored record when isChanged reports a difference from the stored row. It
 * hashes the file at sourceDir and writes a new AntiAppInfo with the resulting md5 and sha256
 * inside a Room write transaction. If hashing returns null, nothing is written and the old row
 * stays as it was.
 */
package antivirus.repository

import androidx.room.CoroutinesRoom
import com.garterix.antivirus.sdk.dao.AppInfoDaoImpl
import com.garterix.antivirus.sdk.dao.InsertAppInfoCallable
import entity.AntiAppInfo
import hashing.computeDigestsForPath
import logging.log

internal suspend fun AntiAppRepository.updateApplicationInfo(app: AntiAppInfo) {
    val oldInfo = appDao.getAppInfo(app.packageName)
    if (!isChanged(oldInfo, app)) {
        return
    }

    log(message = "Update pkg = ${app.packageName}, file = ${app.sourceDir}")
    val digest = computeDigestsForPath(app.sourceDir)
    log(message = "${app.packageName}: md5 = ${digest?.md5}, sha256 = ${digest?.sha256}")
    if (digest != null) {
        val dao = appDao as AppInfoDaoImpl
        // Only package, version, digests and source dir are passed; every other AntiAppInfo field
        // takes its constructor default.
        CoroutinesRoom.execute(
            dao.database,
            true,
            InsertAppInfoCallable(
                dao,
                AntiAppInfo(
                    packageName = app.packageName,
                    versionCode = app.versionCode,
                    versionName = app.versionName,
                    md5 = digest.md5,
                    sha256 = digest.sha256,
                    sourceDir = app.sourceDir
                )
            )
        )
    }
}
