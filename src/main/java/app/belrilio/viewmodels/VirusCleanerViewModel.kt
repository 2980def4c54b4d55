/*
 * Drives the scan result screen by deriving progress, counters, a merged threat list, selectable
 * risk rows and a button background as LiveData from two repository lists. The repository is lazy,
 * but riskAppList and virusAppList read it during construction, so it is resolved as soon as the
 * view model is built. Mediators recompute the merged list, the background and the risk rows
 * whenever either list emits. scanRisk suspends until the risk flow completes and then sets
 * hasThreats and scanCompleted. Action classes reach the repository through getRepository.
 */
package app.belrilio.viewmodels

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.ThreatType
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import app.antivirus.risk.MaliciousAppItem
import app.antivirus.risk.RiskViewItem
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.imagecache.PreferencesHolder
import app.repositories.ScanManagerHolder
import app.virusscan.filter.BelriLio
import app.virusscan.filter.BelriLioImpl
import kotlinx.coroutines.launch

/**
 * scanOnStart picks the shared auto-scan manager, which already holds results, instead of a new
 * BelriLioImpl.
 */
class VirusCleanerViewModel(application: Application, val scanOnStart: Boolean) :
    BaseViewModel(application) {


    /**
     * The virus scan writes count × 0.5 through ScanProgressCollector, and scanRisk writes total ×
     * 0.5 + 50, so a risk total of 40 gives 70.
     */
    val mutableProgress = MutableLiveData<Int>()
    val progress: LiveData<Int> = mutableProgress

    // ====== Counters ======
    val mutableFoundCount = MutableLiveData<Int>()
    val foundCount: LiveData<Int> = mutableFoundCount
    val mutableScannedCount = MutableLiveData<Int>()
    val scannedCount: LiveData<Int> = mutableScannedCount

    // ====== Results ======
    val mutableHasThreats = SingleLiveEvent<Boolean>()
    val hasThreats: LiveData<Boolean> = mutableHasThreats
    val mutableMergedItems = MediatorLiveData<List<MaliciousAppItem>>()
    val mergedItems: LiveData<List<MaliciousAppItem>> = mutableMergedItems
    val virusCount: LiveData<Int> = mergedItems.map { items ->
        items.filter { it.type == ThreatType.VIRUS }.size
    }
    /**
     * rebuildMergedItems adds at most one RISK entry, which holds the whole alert list, so 3
     * alerts give 3 here, not 1.
     */
    val riskCount: LiveData<Int> = mergedItems.map { items ->
        items.filter { it.type == ThreatType.RISK }
            .sumOf { it.listRiskItem?.size ?: 0 }
    }
    /**
     * This is set true only in init when scanOnStart is true and at the end of scanRisk, and
     * nothing here sets it back to false.
     */
    var scanCompleted = false

    // ====== Repository ======
    val repository = lazy {
        if (scanOnStart) ScanManagerHolder.autoScanVirusManager
        else BelriLioImpl()
    }
    val riskAppList = repository.value.getAlerts()
    val virusAppList = repository.value.getScannedApps()
    val mutableRiskViewItems = MediatorLiveData<List<RiskViewItem>>()

    // ====== Counts ======
    val selectedRiskCount = mutableRiskViewItems.map { items ->
        items.count { !it.isHeader && it.isCheck }
    }
    /**
     * This counts every non-header row, whether or not it is checked.
     */
    val activeRiskCount = mutableRiskViewItems.map { items ->
        items.count { !it.isHeader }
    }
    private val mutableButtonBackground = MediatorLiveData<Int>()
    val buttonBackground: LiveData<Int> = mutableButtonBackground

    init {
        if (scanOnStart) {
            scanCompleted = true
            rebuildMergedItems()
        }
        // Blue is set up front only while a list has no value yet; after that, the sources below
        // pick the colour.
        if (riskAppList.value == null || virusAppList.value == null)
            mutableButtonBackground.value = R.drawable.main_bg_gradient_blue
        mutableButtonBackground.addSource(riskAppList) { updateButtonBackground() }
        mutableButtonBackground.addSource(virusAppList) { updateButtonBackground() }
        mutableMergedItems.addSource(riskAppList) { rebuildMergedItems() }
        mutableMergedItems.addSource(virusAppList) { rebuildMergedItems() }
        // Each alert emission rebuilds the rows as one header followed by one row per alert, with
        // every row checked and the header set to ALL_CHECK. A null emission leaves the rows
        // unchanged.
        mutableRiskViewItems.addSource(riskAppList) { riskItems ->
            riskItems?.map { item ->
                RiskViewItem(
                    riskItem = item,
                    isHeader = false,
                    isCheck = false,
                    checkType = null
                )
            }?.let {
                mutableRiskViewItems.value = ArrayList<RiskViewItem>().apply {
                    updateRiskViewItems(
                        this, listOf(
                            RiskViewItem(
                                riskItem = null,
                                isHeader = true,
                                isCheck = false,
                                checkType = null
                            )
                        ) + it, CheckState.ALL_CHECK
                    )
                }
            }
        }
    }

    /**
     * Copies the items into the container, checking every non-header item and giving headers the given check state.
     */
    fun updateRiskViewItems(
        container: ArrayList<RiskViewItem>,
        riskViewItems: List<RiskViewItem>,
        headerChangeState: CheckState
    ) {
        // Order is kept: header, unchecked A and checked B become header(ALL_CHECK), a checked
        // copy of A, and B as is.
        riskViewItems.forEach { item ->
            if (!item.isHeader) {
                if (!item.isCheck)
                    container.add(item.copy(isCheck = true))
                else container.add(item)
            } else
                container.add(item.copy(checkType = headerChangeState))
        }
    }

    fun rebuildMergedItems() {
        val risks = riskAppList.value
        val viruses = virusAppList.value

        // Until both lists have a value, the merged items and hasThreats keep their previous
        // state.
        if (risks == null || viruses == null)
            return

        val list = mutableListOf<MaliciousAppItem>()
        // Viruses come first, one entry each, followed by one shared risk entry, so 2 viruses and
        // 3 alerts give 3 entries.
        viruses.forEach {
            list.add(
                MaliciousAppItem(
                    type = ThreatType.VIRUS,
                    virusItem = it, listRiskItem = null
                )
            )
        }

        if (risks.isNotEmpty()) {
            list.add(
                MaliciousAppItem(
                    type = ThreatType.RISK,
                    listRiskItem = risks, virusItem = null
                )
            )
        }

        mutableMergedItems.value = list
        // This is true as soon as at least one entry exists.
        mutableHasThreats.setValue(list.size != 0)
    }


    fun getRepository(): BelriLio {
        return repository.value
    }


    /**
     * Must run in a coroutine, and the lines after collect run only once the flow has finished.
     */
    suspend fun scanRisk() {
        getRepository().scanRisk().collect { total ->
            mutableScannedCount.value = total
            // The risk scan fills the second half of the progress bar
            mutableProgress.value = (total * 0.5f).toInt() + 50
        }
        // Records the completion time under "TIME_SCAN_VIRUS" in the shared preferences.
        PreferencesHolder.preferences.edit {
            putLong("TIME_SCAN_VIRUS", System.currentTimeMillis())
        }
        // Because of the != true check, a null list counts as having threats, so an empty risk
        // list with a null virus list gives true.
        mutableHasThreats.setValue(
            riskAppList.value?.isEmpty() != true || virusAppList.value?.isEmpty() != true)
        scanCompleted = true
    }

    /**
     * Viruses take priority, so any virus gives red even when risks exist. Risks alone give
     * yellow, and none or missing lists give blue.
     */
    fun updateButtonBackground() {
        val virusCount = virusAppList.value?.size ?: 0
        val riskCount = riskAppList.value?.size ?: 0

        val newBg =
            when {
                virusCount > 0 -> R.drawable.main_bg_gradient_red
                riskCount > 0 -> R.drawable.main_bg_gradient_yellow
                else -> R.drawable.main_bg_gradient_blue
            }

        // Assigning only on change keeps observers from being notified again with the same
        // drawable.
        if (mutableButtonBackground.value != newBg) {
            mutableButtonBackground.value = newBg
        }
    }

    /**
     * This does nothing while the alert list has no value. Otherwise it inserts every alert's
     * entity regardless of check state, in viewModelScope, so clearing the view model cancels it.
     */
    fun skipAllRiskAppItems() {
        riskAppList.value?.let {
            viewModelScope.launch {
                val entityList = it.map { viewItem -> viewItem.appEntity }
                getRepository().insertAll(entityList)
            }
        }
    }
}
