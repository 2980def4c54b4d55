package sdk.core

import android.app.Application
import androidx.room.Room
import antivirus.repository.AntiAppRepository
import app.antivirus.model.AntiVirusInfo
import app.risk.PackageScanner
import app.scope.SharedScope
import com.garterix.antivirus.sdk.dao.AntiAppDatabase
import entities.AntiAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import virus.VirusScanner

class AntiSDK(application: Application) {

    companion object {
        @Volatile
        private var instance: AntiSDK? = null
    }

    private val database = Room.databaseBuilder(
        application,
        AntiAppDatabase::class.java,
        "antivirus-sdk"
    ).build()
    private val appMonitor = AntiAppRepository(application, database, ::onApplicationChanged)
    private val riskScanner = PackageScanner(application, appMonitor)
    private val belriLio = VirusScanner(application, appMonitor)

    var onVirusInfo: ((AntiVirusInfo) -> Unit)? = null

    /**
     * Runs for each app change reported by the repository; the scan runs on the IO dispatcher, and
     * the callback is then invoked from SharedScope's own dispatcher.
     */
    private fun onApplicationChanged(appInfo: AntiAppInfo) {
        SharedScope.scope.launch {
            val virusInfo = withContext(Dispatchers.IO) {
                belriLio.scanPackage(appInfo)
            }
            // A null result produces no callback, and a callback that is still unset drops the
            // result.
            if (virusInfo != null) {
                onVirusInfo?.invoke(virusInfo)
            }
        }
    }

    /**
     * coroutineScope returns only after every child coroutine started inside the block has
     * finished.
     */
    suspend fun scanRisk() = coroutineScope {
        riskScanner.scanRisk()
    }

    suspend fun scanVirus(): Int = coroutineScope {
        belriLio.scanAll()
    }

}
