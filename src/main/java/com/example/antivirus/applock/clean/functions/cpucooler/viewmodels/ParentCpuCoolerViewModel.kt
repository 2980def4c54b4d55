package com.example.antivirus.applock.clean.functions.cpucooler.viewmodels

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ads4.CpuManagerImpl
import app.applock.model.AppCheckItem
import app.base.BaseViewModel
import app.coroutines.EndAnimationListener
import app.coroutines.RepeatRestartAnimationListener
import app.coroutines.StartRestartAnimationListener
import app.coroutines.TallaRixAnimationUpdater
import app.model.CPUItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared by the CPU cooler's screens (scoped to its graph): the scan through CpuManagerImpl, the
 * rows of the result list, the snowflake fades of the scanning screen and the cooling run, which
 * stops the selected apps one by one under the resolving overlay.
 */
class ParentCpuCoolerViewModel(application: Application) : BaseViewModel(application) {
    val cpuManager = CpuManagerImpl(application)
    val appList = MediatorLiveData<List<AppCheckItem>>()
    val anyChecked = MutableLiveData(false)
    val minAlpha = MutableLiveData(1f)
    val maxAlpha = MutableLiveData(0f)
    val fadeInAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    val fadeOutAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)
    var pulseAnimator: ValueAnimator? = null
    val coolingEnabled = MutableLiveData(false)
    val initialCount = MutableLiveData(0)
    val cooledCount = MutableLiveData(0)
    val selectedItem = MutableLiveData<AppCheckItem?>()
    val items = mutableListOf<AppCheckItem>()
    var scanned = false
    // Set by the overlay when the current app's icon has closed; the run then goes on.
    var stageReached = false
    private var coolingJob: Job? = null

    init {
        appList.addSource(cpuManager.getScannedFilesLive()) { refreshItems(it) }
    }

    suspend fun scan() {
        cpuManager.startScan()
        scanned = true
    }

    // The snowflakes pulse while the scan runs: the inner one fades in, then the outer one out.
    fun startPulse() {
        pulseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            addListener(StartRestartAnimationListener(this@ParentCpuCoolerViewModel))
            addListener(RepeatRestartAnimationListener(this@ParentCpuCoolerViewModel))
            start()
        }
    }

    fun startFadeIn() {
        fadeInAnimator.cancel()
        fadeInAnimator.removeAllListeners()
        fadeInAnimator.removeAllUpdateListeners()
        fadeInAnimator.duration = 750
        fadeInAnimator.addUpdateListener(TallaRixAnimationUpdater(this, 0))
        fadeInAnimator.addListener(EndAnimationListener(this))
        fadeInAnimator.start()
    }

    override fun onCleared() {
        super.onCleared()
        fadeOutAnimator.cancel()
        fadeInAnimator.cancel()
        pulseAnimator?.cancel()
        coolingJob?.cancel()
    }

    // Rows already shown keep their state; new rows start selected unless only suggested. A
    // header row (no app) sums the selection up.
    fun refreshItems(cpuItems: List<CPUItem>) {
        val before = appList.value ?: emptyList()
        val result = ArrayList<AppCheckItem>()
        cpuItems.forEach { cpuItem ->
            val index = before.indexOfFirst { it.appEntity != null && it.appEntity == cpuItem.appEntity }
            if (index != -1) {
                result.add(before[index])
            } else {
                cpuItem.processInfo?.let { result.add(AppCheckItem(cpuItem.appEntity, it, it.appName, !cpuItem.isSuggestion, cpuItem.size)) }
            }
        }
        if (result.isNotEmpty()) {
            val state = when {
                result.all { it.selected } -> CheckState.ALL_CHECK
                result.any { it.selected } -> CheckState.SOME
                else -> CheckState.NO_CHECK
            }
            result.add(0, AppCheckItem(null, null, "", false, -1L, state))
        }
        anyChecked.value = result.any { it.selected }
        appList.value = result
    }

    // Each selected app is stopped through Settings (the same force-stop flow as the boost); the
    // next one waits until the overlay has shown the current one closing. No app left: null.
    fun startCooling(activity: Activity) {
        coolingEnabled.value = true
        items.clear()
        items.addAll(appList.value?.filter { it.selected && it.progressInfo != null } ?: emptyList())
        initialCount.value = items.size
        cooledCount.value = 0
        coolingJob = viewModelScope.launch(Dispatchers.Main) {
            for (item in items) {
                if (coolingEnabled.value != true) return@launch
                stageReached = false
                selectedItem.value = item
                cpuManager.cleanFiles(activity, item.progressInfo!!)
                cooledCount.value = (cooledCount.value ?: 0) + 1
                while (!stageReached) delay(100)
            }
            selectedItem.value = null
        }
    }

    fun cancelCooling() {
        coolingEnabled.value = false
        coolingJob?.cancel()
    }
}
