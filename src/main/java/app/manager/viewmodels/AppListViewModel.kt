/*
 * Starts an app-list scan when created and turns the repository's scan state into LiveData for the
 * UI. When a scan reports DONE, each scanned app becomes an item, and an existing item with the
 * same package name is reused so its checked flag survives. The list is then sorted by the current
 * sort mode and a summary of count and size is published. The mapping only runs while
 * mIsScanningLive has an active observer, so the list fills only while something observes it.
 * Emptiness and checked size are derived from the item list.
 */
package app.manager.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.cleanitems.AppEntityItem
import app.repositories.AppScanManager
import app.repositories.ScanManagerHolder
import app.repositories.ScanningState
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder
import kotlinx.coroutines.Job

class AppListViewModel : ViewModel() {

    val repository: AppScanManager = ScanManagerHolder.createScanTarget()
    // region APPS
    val appItemsSource = MutableLiveData<List<AppEntityItem>>()
    val appItemsLive: LiveData<List<AppEntityItem>> = appItemsSource

    private val mSortMode = MutableLiveData(SortOrder.SIZE)
    val sortModeLive: LiveData<SortOrder> = mSortMode

    fun setSortMode(mode: SortOrder) {
        // Choosing the same mode again returns early, so nothing is re-sorted or emitted.
        if (sortModeLive.value == mode) return
        mSortMode.value = mode

        appItemsSource.value?.let {
            val sorted = ArrayList<AppEntityItem>(it)
            appItemsSource.value = sortItems(sorted)
        }
    }

    /**
     * Only NAME sorts by name; every other mode uses the size order.
     */
    private fun sortItems(list: List<AppEntityItem>) =
        if (sortModeLive.value == SortOrder.NAME)
            list.sortedWith(NameComparator())
        else
            list.sortedWith(SizeComparator())

    private val mAppListSummary = MutableLiveData<ListAppSummary>()
    val mSummaryLive: LiveData<ListAppSummary> = mAppListSummary

    var lastToCollect: Job? = null

    val mIsScanningLive: LiveData<Boolean>

    init {
        repository.startAppListScanning()

        mIsScanningLive = Transformations.map(repository.appListScanState) { value ->
            if (value.scanningState == ScanningState.DONE) {
                // Sums the sizes of all scanned apps, whether checked or not.
                var appCheckedVolume: Long = 0

                val rawList: List<AppEntityItem> = value.listApp?.map { app ->
                    appCheckedVolume += app.size

                    //Restore old checked state if exists; the search stops at the first entry without a package name.
                    var oldItem: AppEntityItem? = null
                    // The search is linear in the old list, and an app with an empty package name
                    // always gets a new item.
                    for (item in appItemsSource.value.orEmpty()) {
                        if (item.appEntity.pkgName.isEmpty() || app.pkgName.isEmpty()) break
                        if (item.appEntity.pkgName == app.pkgName) {
                            oldItem = item
                            break
                        }
                    }

                    // Apps not found in the old list start unchecked.
                    oldItem ?: AppEntityItem(app, false)
                } ?: arrayListOf()

                appItemsSource.value = sortItems(rawList)
                mAppListSummary.value =
                    ListAppSummary(appItemsSource.value?.size ?: 0, appCheckedVolume)
            } else {
                // Outside DONE, a summary with a non-zero count is reset to zeros; a missing
                // summary stays missing.
                mAppListSummary.value?.let {
                    if (it.totalApps != 0) {
                        mAppListSummary.value = ListAppSummary(0, 0)
                    }
                }
            }

            // Emits true only for SCANNING, so DONE and any other state emit false.
            value.scanningState == ScanningState.SCANNING
        }

        Transformations.map(appItemsLive) { list -> list.all { it.checked } }
    }

    val isEmptyLive: LiveData<Boolean> = Transformations.map(appItemsLive) { it.isEmpty() }

    /**
     * For example, checked sizes 10 and 30 plus an unchecked 5 give 40.
     */
    val selectedVolumeLive: LiveData<Long> = Transformations.map(appItemsLive) { list ->
        list.filter { it.checked }.sumOf { it.appEntity.size }
    }

    // endregion

    class SizeComparator : Comparator<AppEntityItem> {
        override fun compare(o1: AppEntityItem, o2: AppEntityItem): Int {
            // The arguments are swapped so larger sizes come first; for sizes 5 and 9, 9 sorts
            // first.
            return compareValues(o2.appEntity.size, o1.appEntity.size)
        }
    }

    class NameComparator : Comparator<AppEntityItem> {
        override fun compare(o1: AppEntityItem, o2: AppEntityItem): Int =
            compareValues(o1.appEntity.name, o2.appEntity.name)
    }

}
