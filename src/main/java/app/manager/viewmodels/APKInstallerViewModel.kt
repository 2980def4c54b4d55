/*
 * Holds the grouped APK list for an installer screen. Construction creates and initializes a scan
 * manager, then maps its apkScanState into isScanning. Because LiveData.map only runs while the
 * result is observed, a finished scan rebuilds the list only when something watches isScanning.
 * Each rebuild keeps matching items, and groupItems puts each non-empty group behind a header with
 * a recomputed check state. appList and selectedCount follow appListLive, and isEmpty is written
 * after each rebuild.
 */
package app.manager.viewmodels

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.cleanitems.ApkEntityItem
import app.repositories.AppScanManager
import app.repositories.ScanManagerHolder
import app.repositories.ScanningState
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import kotlinx.coroutines.Job

class APKInstallerViewModel(application: Application) : BaseViewModel(application) {

    var selectionState: Job? = null
    val appListLive = MutableLiveData<List<ApkEntityItem>>()
    val appList: LiveData<List<ApkEntityItem>> = appListLive
    val appCacheRepository: AppScanManager

    lateinit var installedItemHeader: ApkEntityItem
    lateinit var notInstalledItemHeader: ApkEntityItem

    private val _isEmptyLive = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean> = _isEmptyLive
    val isScanning: LiveData<Boolean>

    init {
        appCacheRepository = ScanManagerHolder.createScanTarget().apply {
            initialize(application.applicationContext)
        }
        // Both lateinit headers are assigned here so they can be read before the first finished
        // scan.
        setInstalledHeader(CheckState.NO_CHECK)
        setNotInstalledHeader(CheckState.NO_CHECK)
        // Only DONE states rebuild the list; any other state just reports whether it is SCANNING.
        isScanning = appCacheRepository.apkScanState.map { state ->
            if (state.scanningState == ScanningState.DONE) {
                val newItemList = arrayListOf<ApkEntityItem>()
                val currentItems = currentItems()
                // Headers in the current list have a null apkEntity and are skipped by the search
                // below, so they are never carried over.
                state.listApk?.forEach { apkEntity ->
                    // Stops searching at the first known entry when either path is empty
                    var oldItem: ApkEntityItem? = null
                    for (old in currentItems) {
                        val oldEntity = old.apkEntity ?: continue
                        if (oldEntity.path.isEmpty() || apkEntity.path.isEmpty()) break
                        if (oldEntity.path == apkEntity.path) {
                            oldItem = old
                            break
                        }
                    }
                    // An old item is reused only if its path matches and its installed flag still
                    // equals isSystemApp, which keeps its checked state; otherwise a fresh
                    // unchecked item replaces it.
                    if (oldItem != null && oldItem.installed == apkEntity.isSystemApp) {
                        newItemList.add(oldItem)
                    }else {
                        val apkItem = ApkEntityItem(
                            apkEntity = apkEntity,
                            checked = false,
                            installed = apkEntity.isSystemApp,
                            header = false
                        )
                        newItemList.add(apkItem)
                    }
                }
                appListLive.value = groupItems(newItemList)
                // This reads the list after the assignment above, so it reflects the regrouped
                // list; an empty scan result gives an empty list and true.
                _isEmptyLive.value = currentItems().isEmpty()
            }
            state.scanningState == ScanningState.SCANNING
        }
    }

    /**
     * Checked flags [true, false] give SOME, and [true, true] give ALL_CHECK. An empty list would
     * give ALL_CHECK, but groupItems only passes non-empty groups.
     */
    fun determineScanState(appList: List<ApkEntityItem>): CheckState {
        return when {
            appList.all { it.checked } -> CheckState.ALL_CHECK
            appList.any { it.checked } -> CheckState.SOME
            else -> CheckState.NO_CHECK
        }
    }

    fun setInstalledHeader(checkState: CheckState) {
        installedItemHeader = ApkEntityItem(apkEntity = null, checked = false, checkType = checkState, header = true, installed = true)
    }

    fun setNotInstalledHeader(checkState: CheckState) {
        notInstalledItemHeader = ApkEntityItem(apkEntity = null, checked = false, checkType = checkState, header = true, installed = false)
    }

    /**
     * Returns the current apk item list, or an empty list when nothing is loaded.
     */
    fun currentItems(): List<ApkEntityItem> {
        return appListLive.value?: arrayListOf()
    }

    /**
     * Installed items come first, then not-installed ones, each preceded by a newly built header.
     * A group with no items gets no header, so an empty input returns an empty list.
     */
    fun groupItems(itemList: List<ApkEntityItem>): List<ApkEntityItem> {
        val newItems = arrayListOf<ApkEntityItem>()
        val installedList = itemList.filter { it.installed }
        val notInstalledList = itemList.filter { !it.installed }

        if (installedList.isNotEmpty()) {
            setInstalledHeader(determineScanState(installedList))
            newItems.add(installedItemHeader)
            newItems.addAll(installedList)
        }
        if (notInstalledList.isNotEmpty()) {
            setNotInstalledHeader(determineScanState(notInstalledList))
            newItems.add(notInstalledItemHeader)
            newItems.addAll(notInstalledList)
        }
        return newItems
    }

    /**
     * Counts checked rows that are not headers, e.g. [header, checked item, unchecked item] gives
     * 1.
     */
    val selectedCount: LiveData<Int> = appListLive.map(SelectedCountFunction()::apply)

    class SelectedCountFunction : Function<List<ApkEntityItem>, Int> {
        override fun apply(input: List<ApkEntityItem>): Int {
            return input.sumOf { (if (it.checked && !it.header) 1 else 0) }
        }
    }
}
