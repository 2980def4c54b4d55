package app.virusscan.filter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import app.model.AppEntity
import app.model.RiskItem
import app.model.VirusItem
import kotlinx.coroutines.flow.Flow

/**
 * Scan results are LiveData for UI observers; all mutations are suspend functions, so callers need
 * a coroutine. The scans are flows of progress percentages.
 */
interface BelriLio {
    fun getAlerts(): LiveData<List<RiskItem>>
    fun getRiskApps(): LiveData<List<AppEntity>>
    fun getScannedApps(): LiveData<List<VirusItem>>
    fun getApps(): LiveData<List<VirusItem>>

    fun scanRisk(): Flow<Int>
    fun scanVirus(): Flow<Int>

    suspend fun insertApp(virusItem: AppEntity)
    suspend fun insertAll(virusItems: List<AppEntity>)
    suspend fun updateApp(virusItem: VirusItem)
    suspend fun deleteApp(virusItem: VirusItem)

    suspend fun markSafe(context: AppCompatActivity, virusItem: VirusItem)
    suspend fun checkActivity(context: AppCompatActivity, riskItem: RiskItem)
}
