/*
 * Backs the junk-cleaning screen by merging a junk-file scan and a cache-app scan into grouped,
 * selectable items. Scan progress flows into scanStateMediator and cache-app results into
 * cleanStateMediator. Each of those observers, and any change to the ignore list in mergedItems,
 * calls syncListJunkItems, which does nothing until both states are DONE. That method drops
 * ignored apps, totals sizes, builds a ParentJunkItem per category while keeping earlier
 * selections and expansion, and publishes junkGroups on the main thread. Permission checks through
 * AppStateHolder gate scanning and raise one-shot events for the screen.
 */
package com.example.antivirus.applock.clean.functions.tallalia.viewmodels

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.junk.MireRiaObject
import app.junk.JunkFileCleaner
import app.junk.JunkFileCleanerImpl
import app.junk.JunkFileScanInfo
import app.junk.JunkFileType
import app.mireria.IgnoreFileCleanObject
import app.mireria.MireRiaItem
import app.mireria.ParentJunkItem
import app.mireria.createParentJunkItem
import app.mireria.toMireRiaObject
import app.model.AppEntity
import app.tallalia.coroutines.AddFileToIgnoreListAction
import app.tallalia.coroutines.AddItemToIgnoreListAction
import java.io.File
import app.tallalia.coroutines.cleanerRestartJob
import app.tallalia.coroutines.delayedProgressUpdate
import app.tallalia.coroutines.delayedResultUpdate
import app.mireria.toMireRiaObjects
import app.mireria.totalSize
import app.mireria.updateSelectionStates
import app.permission.AppPermissions
import app.permission.AppStateHolder
import app.repositories.AppScanManager
import app.repositories.CacheMemoryScanningInfo
import app.repositories.ScanManagerHolder
import app.repositories.ScanningState
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.ScanStatus
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements LifecycleObserver so that onViewResumed runs on ON_RESUME, but only if some lifecycle
 * registers this object as an observer.
 */
class JunkFileCleanerViewModel(
    application: Application,
    val autoCleanMode: Boolean
) : BaseViewModel(application), LifecycleObserver {

    // Its LiveData are set from this scope, so it runs on the main thread.
    override val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Filled in init and keyed by drawable resource id, then passed to the toMireRiaObject and
     * toMireRiaObjects conversions when items are built.
     */
    val drawableCache = HashMap<Int, Drawable>()

    /**
     * Set in init from autoCleanMode: either the shared ScanManagerHolder instances or a fresh
     * JunkFileCleanerImpl with a newly created scan target.
     */
    var junkScanner: JunkFileCleaner
    val appManager: AppScanManager
    // Job cho các tác vụ khác nhau
    var scanJob: Job? = null
    var loadJob: Job? = null
    var refreshJob: Job? = null
    /**
     * Replaced on every syncListJunkItems call after the previous rebuild is cancelled, so only
     * the latest rebuild can publish.
     */
    var cleanJob: Job? = null
    var observeJob: Job? = null
    /**
     * Cancelled in onViewResumed.
     */
    var resumeJob: Job? = null
    /**
     * Written by checkPermissions just before it raises the permission or settings event.
     */
    var requestFlags: Int = 0

    // LiveData for junk groups
    val junkGroups = MutableLiveData<List<ParentJunkItem>>()
    /**
     * Both getters expose the same junkGroups list read-only.
     */
    val junkGroupsLive: LiveData<List<ParentJunkItem>> get() = junkGroups
    val junkList: LiveData<List<ParentJunkItem>> get() = junkGroups

    /**
     * Becomes true only in init when autoCleanMode is set.
     */
    var autoCleanStarted = false

    // Mediator cho scanning state
    val scanStateMediator = MediatorLiveData<JunkFileScanInfo>()

    // Mediator cho cleaning state
    val cleanStateMediator = MediatorLiveData<CacheMemoryScanningInfo>()

    // Total size and selection info
    val totalSizeMutable = MutableLiveData<Long>()
    val totalSize: LiveData<Long> get() = totalSizeMutable
    val selectedCount = MutableLiveData<Int>()
    val selectedCountLive: LiveData<Int> get() = selectedCount
    val checkedCount = MutableLiveData<Int>()
    val checkedCountLive: LiveData<Int> get() = checkedCount
    val noJunkEvent = SingleLiveEvent<Boolean>()
    val noJunkFound: LiveData<Boolean> get() = noJunkEvent
    val hasJunkEvent = SingleLiveEvent<Boolean>()
    val hasJunk: LiveData<Boolean> get() = hasJunkEvent
    val largeSizeFlag = MutableLiveData<Boolean>()
    val isLargeSize: LiveData<Boolean> get() = largeSizeFlag
    /**
     * False while a scan launch is pending, true again once syncListJunkItems publishes, and true
     * at once in auto-clean mode.
     */
    val scanEnabled = SingleLiveEvent<Boolean>()
    val scanEnabledLive: LiveData<Boolean> get() = scanEnabled
    val itemEvent = SingleLiveEvent<MireRiaItem>()
    val itemEventLive: LiveData<MireRiaItem> get() = itemEvent
    /**
     * Recomputed on every junkGroups publish: true if any item in any group is selected, and false
     * for an empty list.
     */
    val hasCheckedItems: LiveData<Boolean> = Transformations.map(junkGroupsLive) {
        it.any { g -> g.junkList.any { it.selected } }
    }
    /**
     * Sums the sizes of selected items across all groups; for example, selected items of 10 and 25
     * bytes plus an unselected one of 40 give 35.
     */
    val checkedSize: LiveData<Long> = Transformations.map(junkGroupsLive) {
        var size = 0L
        it.forEach { g -> g.junkList.forEach { if (it.selected) size += it.mireRiaObject.size } }
        size
    }
    val readyEvent = SingleLiveEvent<Boolean>()
    val readyLive: LiveData<Boolean> get() = readyEvent
    val retryEvent = SingleLiveEvent<Boolean>()
    val retryLive: LiveData<Boolean> get() = retryEvent
    val noAccessEvent = SingleLiveEvent<Boolean>()
    val noAccessLive: LiveData<Boolean> get() = noAccessEvent
    val permissionRequiredEvent = SingleLiveEvent<Boolean>()
    val permissionRequiredLive: LiveData<Boolean> get() = permissionRequiredEvent
    val settingsRequiredEvent = SingleLiveEvent<Boolean>()
    val settingsRequiredLive: LiveData<Boolean> get() = settingsRequiredEvent
    val selectedSize = MutableLiveData<Long>()
    val selectedSizeLive: LiveData<Long> get() = selectedSize
    /**
     * Ignore-list entries converted from the scanner's cacheEntriesLiveData; syncListJunkItems
     * reads the HIDDEN_CACHE_APP keys from here to drop ignored apps.
     */
    val mergedItems = MediatorLiveData<List<IgnoreFileCleanObject>>()
    val mergedItemsLive: LiveData<List<IgnoreFileCleanObject>> get() = mergedItems
    val categoryCount = MutableLiveData<Int>()
    val categoryCountLive: LiveData<Int> get() = categoryCount
    /**
     * Both state observers are attached with observeForever, so the mediators stay active without
     * a lifecycle owner until onCleared removes them.
     */
    val scanStateObserver = Observer<JunkFileScanInfo> {
                    syncListJunkItems()
                }

    val cleanStateObserver = Observer<CacheMemoryScanningInfo> {
                    syncListJunkItems()
                }

    /**
     * Raises retryEvent only when both the app-info query and storage write permissions are
     * missing; a single granted one suppresses it.
     */
    val accessObserver = Observer<AppPermissions> { state ->
                    if (!state.isQueryAppInfoGranted && !state.isStorageWriteGranted) {
                        retryEvent.setValue(true)
                    }
                }
    /**
     * In auto-clean mode both states are observed right away, so a sync can happen without
     * startScan; otherwise nothing is observed until scanJunkFile runs.
     */
    init {
        if (autoCleanMode) {
            autoCleanStarted = true
            junkScanner = ScanManagerHolder.scanManager
            appManager = ScanManagerHolder.scanTarget
            scanEnabled.setValue(true)
            // Bắt đầu theo dõi trạng thái scanning và cleaning
            observeScanState(junkScanner.junkFileLiveData)
            observeCleanState(appManager.cacheScanState)
        } else {
            // Scanner riêng cho các trường hợp khác
            junkScanner = JunkFileCleanerImpl(application)
            appManager = ScanManagerHolder.createScanTarget()
        }

        // Lưu trữ các drawable cơ bản để tái sử dụng
        drawableCache[R.drawable.junk_default_other_file_icon] =
            ContextCompat.getDrawable(application, R.drawable.junk_default_other_file_icon)!!
        // Each getDrawable result is asserted with !!, so a drawable that fails to load makes
        // construction throw.
        drawableCache[R.drawable.junk_folder_file_icon] =
            ContextCompat.getDrawable(application, R.drawable.junk_folder_file_icon)!!
        drawableCache[R.drawable.junk_default_download_file_icon] =
            ContextCompat.getDrawable(application, R.drawable.junk_default_download_file_icon)!!

        // Gộp dữ liệu từ cache
        mergedItems.addSource(junkScanner.cacheEntriesLiveData) { list ->
            mergedItems.value = list.map { it.toMireRiaObject(application, drawableCache) }
        }

        // Đồng bộ lại khi danh sách bỏ qua thay đổi
        cleanStateMediator.addSource(mergedItemsLive) { syncListJunkItems() }

        // Registered without a lifecycle owner, so it keeps firing until onCleared removes it.
        AppStateHolder.appPermissionLiveData.observeForever(accessObserver)
    }

    fun checkPermissions() {
        // Both stages ready gives readyEvent; stage A missing gives permissionRequiredEvent; stage
        // A ready with stage B missing reaches the settings event.
        when {
            // Cả hai quyền đã được cấp
            AppStateHolder.isStageAReady() && AppStateHolder.isStageBReady() -> {
                readyEvent.setValue(true)
            }
            // Quyền chính chưa được cấp
            !AppStateHolder.isStageAReady() -> {
                // The flag is set before the event fires, so a listener that reacts to the event
                // already sees the new value.
                requestFlags = 256
                permissionRequiredEvent.setValue(true)
            }
            // Quyền chính đã được cấp, kiểm tra lại khi quyền phụ đã được cấp
            AppStateHolder.isStageBReady() -> {
                checkPermissions()
            }
            // Quyền chính đã được cấp nhưng quyền phụ chưa được cấp
            else -> {
                requestFlags = 256
                settingsRequiredEvent.setValue(true)
            }
        }
    }

    /**
     * Starts the paced progress and the junk file scan; the cache-app scan follows once the file
     * scan's progress reaches 100 (ScanningObserveDataContinuation).
     */
    fun startScan() {
        // cleanerRestartJob runs first with this view model, then the file scan is launched.
        cleanerRestartJob(this)
        scanJunkFile()
    }

    /**
     * Needs both permission stages; otherwise only noAccessEvent fires and no scan starts.
     */
    fun scanJunkFile() {
        if (AppStateHolder.isStageAReady() && AppStateHolder.isStageBReady()) {
            scanEnabled.setValue(false)
            // Only one launch job is kept, and a repeated call cancels an earlier launch that has
            // not yet finished.
            scanJob?.cancel()
            scanJob = viewModelScope.launch {
                val scanState = junkScanner.getScanInfoLiveData()
                observeScanState(scanState)
            }
        } else if (AppStateHolder.isStageAReady() && AppStateHolder.isStageBReady()) {
            scanJunkFile()
        } else {
            noAccessEvent.setValue(true)
        }
    }

    /**
     * Returns without work unless the latest cache state and scan state are both present and DONE,
     * so updates that arrive mid-scan only refresh the mediators.
     */
    fun syncListJunkItems() {
        val cleanInfo = cleanStateMediator.value
        val scanInfo = scanStateMediator.value
        if (cleanInfo != null && scanInfo != null && cleanInfo.scanningState == ScanningState.DONE && scanInfo.scanningState == ScanStatus.DONE) {
            // Cancelling the previous rebuild keeps an older, slower run from overwriting newer
            // results; the isActive checks below stop it before it publishes.
            cleanJob?.cancel()
            // Built on Default, while every LiveData write below is wrapped in withContext(Main).
            cleanJob = viewModelScope.launch(Dispatchers.Default) {
                // Sao chép dữ liệu để tránh thay đổi trong khi xử lý
                val junkFileMapCopy = HashMap(scanInfo.junkFileMap)
                // Ignored cache apps are matched by package name against the keys of
                // HIDDEN_CACHE_APP entries, and a null list ignores nothing.
                val mergedItemsCurrent = mergedItemsLive.value
                val ignoreKeys: List<String> = if (mergedItemsCurrent != null) {
                    mergedItemsCurrent.filter { it.group == JunkFileType.HIDDEN_CACHE_APP }.map { it.key }
                } else {
                    emptyList()
                }

                val cacheApps = cleanInfo.listCacheApps.filter {
                    !ignoreKeys.contains(it.pkgName)
                }
                val junkTotalSize = junkFileMapCopy.totalSize()

                withContext(Dispatchers.Main) {
                    var cacheTotalSize = 0L
                    cacheApps.forEach { cacheTotalSize += it.cacheSize }
                    // The total covers every junk file plus the cache of non-ignored apps,
                    // whatever their selection.
                    totalSizeMutable.value = junkTotalSize + cacheTotalSize

                    val currentTotalSize = totalSizeMutable.value ?: 0L
                    // Ngưỡng 200 MB
                    val isLargeSize = currentTotalSize >= 209715200L
                    // Written only on change, so observers are not re-notified with the same
                    // value; for example, 150 MB of files plus 60 MB of cache gives 210 MB, which
                    // sets the flag to true.
                    if (largeSizeFlag.value != isLargeSize) {
                        largeSizeFlag.value = isLargeSize
                    }
                }

                // Tạo danh sách các MireRiaObject từ cache
                val cacheJunkObjects = ArrayList<MireRiaObject>()
                // Every non-ignored cache app becomes one HIDDEN_CACHE_APP item sized by its
                // cacheSize.
                val cacheObjects = cacheApps.map { apk ->
                    MireRiaObject(true, JunkFileType.HIDDEN_CACHE_APP, null, apk, apk.cacheSize)
                }
                cacheJunkObjects.addAll(cacheObjects)

                // Thêm các đối tượng từ junkFileMapCopy, chỉ lấy các loại có ordinal từ 1 đến 4
                for ((junkType, junkFiles) in junkFileMapCopy) {
                    // Only junk types whose ordinal is 1 through 4 are converted, and files of any
                    // other type in the map are dropped.
                    when (junkType.ordinal) {
                        1, 2, 3, 4 -> {
                            cacheJunkObjects.addAll(junkFiles.toMireRiaObjects(drawableCache))
                        }

                        else -> {}
                    }
                }

                // Các loại cần gộp
                val result = ArrayList<JunkFileType>()
                val oldList = junkGroupsLive.value

                // Xây dựng map đường dẫn -> trạng thái chọn để giữ trạng thái
                val selectionMap: Map<String, Boolean> = if (oldList != null) {
                    val allJunkItems = ArrayList<MireRiaItem>()
                    for (parent in oldList) {
                        allJunkItems.addAll(parent.junkList)
                    }
                    // Maps each file path to its previous selection; if a path appears twice,
                    // associate keeps the state of the last item.
                    allJunkItems.associate { it.mireRiaObject.filePath to it.selected }
                } else {
                    emptyMap()
                }

                // Tạo ParentItem cho từng loại
                result.add(JunkFileType.HIDDEN_CACHE_APP)
                // The five categories are tried in this list's order; when createParentJunkItem
                // returns null for a category, that group is left out.
                result.add(JunkFileType.DOCUMENT)
                result.add(JunkFileType.DOWNLOAD)
                result.add(JunkFileType.EMPTY_FOLDER)
                result.add(JunkFileType.OTHER_FILE)

                val parentItems = ArrayList<ParentJunkItem>()
                for (type in result) {
                    // Stops building as soon as a newer sync has cancelled this one.
                    if (!isActive) break
                    val parent = createParentJunkItem(cacheJunkObjects, type)
                    if (parent != null) {
                        // With no earlier list, items keep whatever selection createParentJunkItem
                        // gave them.
                        if (selectionMap.isNotEmpty()) {
                            parent.updateSelectionStates(selectionMap)
                        }
                        // The group's check state is recomputed after selections are restored; for
                        // example, 2 of 3 selected gives SOME.
                        parent.checkType = calculateCheckState(parent.junkList)
                        parentItems.add(parent)
                    }
                }

                // Giữ trạng thái mở rộng của các ParentItem
                if (isActive) {
                    // Expansion is copied by matching the group type, so a group that was absent
                    // from the previous list starts with its default expansion.
                    val oldGroups = junkGroups.value ?: emptyList()
                    if (oldGroups.isNotEmpty()) {
                        for (newParent in parentItems) {
                            val oldMatch = oldGroups.firstOrNull { it.name == newParent.name }
                            if (oldMatch != null) {
                                newParent.setExpanded(oldMatch.isInitiallyExpanded)
                            }
                        }
                    }
                }

                // Sắp xếp lại các ParentItem theo JunkFileType
                if (isActive) {
                    if (parentItems.size > 1) {
                        // Display order follows the enum ordinal of each group's type, not the
                        // order in which groups were added above.
                        parentItems.sortWith { p1, p2 -> p1.name.ordinal.compareTo(p2.name.ordinal) }
                    }

                    withContext(Dispatchers.Main) {
                        // Re-enables scanning once results are ready.
                        if (scanEnabledLive.value != true) scanEnabled.setValue(true)
                        // Exactly one of hasJunkEvent or noJunkEvent fires per publish.
                        if (parentItems.size != 0) hasJunkEvent.setValue(true) else noJunkEvent.setValue(true)

                        var totalSize = 0L
                        for (parent in parentItems) {
                            totalSize += parent.totalSize
                        }
                        // Sums each group's totalSize as reported by the group, whatever the
                        // selection of its items.
                        selectedSize.value = totalSize
                        // Published last, so observers reacting to the list already see the
                        // updated sizes and flags.
                        junkGroups.value = parentItems
                    }
                }
            }
        }
    }

    /**
     * Removing the observer before observeForever avoids a double registration, and removing
     * scanState before addSource avoids the exception MediatorLiveData throws when a source is
     * re-added with a different observer.
     */
    fun observeScanState(scanState: LiveData<JunkFileScanInfo>) {
        scanStateMediator.removeObserver(scanStateObserver)
        scanStateMediator.observeForever(scanStateObserver)
        scanStateMediator.removeSource(scanState)
        scanStateMediator.addSource(scanState) {
            // A finished scan is published through delayedProgressUpdate, which also ends the
            // paced progress at 100.
            if (it.scanningState == ScanStatus.DONE) {
                // Any pending refresh is cancelled, and the DONE state goes through
                // delayedProgressUpdate instead of being set here.
                refreshJob?.cancel()
                viewModelScope.launch { delayedProgressUpdate(this@JunkFileCleanerViewModel, it) }
            } else scanStateMediator.value = it
        }
    }

    /**
     * Follows the same pattern as observeScanState: a DONE cache state goes through
     * delayedResultUpdate, and other states are set directly.
     */
    fun observeCleanState(cleanState: LiveData<CacheMemoryScanningInfo>) {
        cleanStateMediator.removeObserver(cleanStateObserver)
        cleanStateMediator.observeForever(cleanStateObserver)
        cleanStateMediator.removeSource(cleanState)
        cleanStateMediator.addSource(cleanState) {
            if (it.scanningState == ScanningState.DONE) {
                viewModelScope.launch { delayedResultUpdate(this@JunkFileCleanerViewModel, it) }
            } else cleanStateMediator.value = it
        }
    }

    /**
     * Detaches the three observers that were registered with observeForever.
     */
    override fun onCleared() {
        super.onCleared()
        scanStateMediator.removeObserver(scanStateObserver)
        cleanStateMediator.removeObserver(cleanStateObserver)
        AppStateHolder.appPermissionLiveData.removeObserver(accessObserver)
    }

    /** Adds an app's cache to the junk ignore list (JunkDetailDialog). */
    fun addItemToIgnoreList(item: AppEntity) = viewModelScope.launch { AddItemToIgnoreListAction(this@JunkFileCleanerViewModel, item).run() }

    /** Adds a file to the junk ignore list (JunkDetailDialog). */
    fun addFileToIgnoreList(item: MireRiaItem, file: File) =
        viewModelScope.launch { AddFileToIgnoreListAction(this@JunkFileCleanerViewModel, item, file).run() }

    /**
     * Only cancels resumeJob; nothing is restarted here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onViewResumed() {
        resumeJob?.cancel()
    }

    /**
     * For example, 0 of 4 selected gives NO_CHECK, 3 of 4 gives SOME and 4 of 4 gives ALL_CHECK;
     * an empty list counts 0 and gives NO_CHECK.
     */
    private fun calculateCheckState(items: List<MireRiaItem>): CheckState {
        val checkedCount = items.count { it.selected }
        return when {
            checkedCount == 0 -> CheckState.NO_CHECK
            checkedCount < items.size -> CheckState.SOME
            else -> CheckState.ALL_CHECK
        }
    }
}
