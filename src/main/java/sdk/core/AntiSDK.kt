/*
 * Sets up the antivirus SDK. It builds a Room database named "antivirus-sdk" and hands it to an
 * app repository, whose change callback starts a virus scan of one package. It also offers full
 * risk scans and full virus scans as suspend calls. A non-null result from a changed-app scan is
 * passed to onVirusInfo.
 */
package sdk.core

import android.app.Application
import androidx.room.Room
import antivirus.repository.AntiAppRepository
import app.antivirus.model.AntiVirusInfo
import app.risk.AntiAppRiskScan
import app.risk.PackageScanner
import app.scope.SharedScope
import com.garterix.antivirus.sdk.dao.AntiAppDatabase
import entity.AntiAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vincent.AntiVincentHelper

class AntiSDK(application: Application) {

    companion object {
        @Volatile
        var instance: AntiSDK? = null
    }

    val database = Room.databaseBuilder(
        application,
        AntiAppDatabase::class.java,
        "antivirus-sdk"
    ).build()
    /**
     * Property initializers run top to bottom, so the database must be declared before appMonitor,
     * and appMonitor before riskScanner and belriLio.
     */
    val appMonitor = AntiAppRepository(application, database, ::onApplicationChanged)
    private val riskScanner = PackageScanner(application, appMonitor)
    val belriLio = AntiVincentHelper(application, appMonitor)

    var onVirusInfo: ((AntiVirusInfo) -> Unit)? = null

    /**
     * Each change starts a SharedScope coroutine that scans on Dispatchers.IO and then invokes the
     * callback in that scope's context. A null result, or a null callback, means nothing is
     * delivered.
     */
    private fun onApplicationChanged(appInfo: AntiAppInfo) {
        SharedScope.instance.launch {
            val virusInfo = withContext(Dispatchers.IO) {
                belriLio.scanPackage(appInfo)
            }
            if (virusInfo != null) {
                onVirusInfo?.invoke(virusInfo)
            }
        }
    }

    suspend fun scanRisk() = coroutineScope {
        // coroutineScope provides the receiver scope, which is passed to the AntiAppRiskScan
        // invoked with riskScanner.
        AntiAppRiskScan(riskScanner)(this)
    }

    suspend fun scanVirus(): List<AntiVirusInfo> = coroutineScope {
        belriLio.scanAll()
    }

}
