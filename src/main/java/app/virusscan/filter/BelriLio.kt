package app.virusscan.filter

import app.flow.b_2
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import app.model.AppEntity
import app.model.RiskItem
import app.model.VirusItem

/**
 * Scan results are LiveData for UI observers; all mutations are suspend functions, so callers need
 * a coroutine.
 */
interface BelriLio {
    val alerts: LiveData<List<RiskItem>>
    val riskApps: LiveData<List<AppEntity>>
    val scannedApps: LiveData<List<VirusItem>>
    val apps: LiveData<List<VirusItem>>

    val total: b_2<Int>
    val progress: b_2<Int>

    suspend fun insertApp(virusItem: AppEntity)
    suspend fun insertAll(virusItems: List<AppEntity>)
    suspend fun updateApp(virusItem: VirusItem)
    suspend fun deleteApp(virusItem: VirusItem)

    suspend fun markSafe(context: AppCompatActivity, virusItem: VirusItem)
    suspend fun checkActivity(context: AppCompatActivity, riskItem: RiskItem)
}
