/*
 * Process-wide singleton whose lateinit fields must be assigned before use; reading one earlier
 * throws UninitializedPropertyAccessException.
 */
package app.repositories

import android.content.Context
import app.appmanager.AppManagerImpl
import app.junk.JunkFileCleaner
import app.filemanager.FileManager
import app.settings.AppSettingsRepository
import app.virusscan.filter.BelriLio

/**
 * App-wide holder for the scanning, app lock and file managers.
 */
object ScanManagerHolder {

    lateinit var scanManager: JunkFileCleaner
    lateinit var scanTarget: AppScanManager
    /**
     * Created eagerly when the object is first accessed, unlike the lateinit fields.
     */
    val scanListener: ScanPreferences = AppSettingsRepository()
    lateinit var autoScanVirusManager: BelriLio
    lateinit var appLockManager: ScanRepository
    lateinit var mFileManagerImpl: FileManager
    lateinit var appContext: Context

    fun requireAppLockManager(): ScanRepository{
        return appLockManager
    }

    /**
     * Builds a new AppManagerImpl on every call and does not assign scanTarget; appContext must
     * already be set.
     */
    fun createScanTarget(): AppScanManager {
        return AppManagerImpl(appContext.packageName)
    }

    fun requireAutoScanVirusManager(): BelriLio {
        return autoScanVirusManager
    }
    fun initFileManager(){
        mFileManagerImpl.startWatching(context = appContext)
    }
}
