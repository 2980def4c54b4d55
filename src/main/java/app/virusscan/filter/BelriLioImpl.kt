/*
 * Connects the antivirus SDK's Room tables and scan calls to LiveData lists for virus and risk
 * results. The init block builds Room flows over app_info, split by its ignore_virus column, and
 * over ignore_risk, which holds package names. It turns them into LiveData and feeds them, along
 * with the installed-app list and scan results, into MediatorLiveData objects through tagged
 * ScanObserver instances. The scan methods return progress flows that call the SDK off the
 * collector thread, stretch the progress to about two seconds, then refresh results. The write
 * methods run Room tasks whose table changes make those flows emit again.
 */
package app.virusscan.filter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.antivirus.model.AntiRiskInfo
import app.antivirus.model.AntiVirusInfo
import app.ignorelist.IgnoreRiskDaoImpl
import app.ignorelist.IgnoreRiskEntity
import app.imagecache.FileFormatter
import app.model.AppEntity
import app.model.DescriptionRiskItem
import app.model.RiskItem
import app.model.VirusItem
import antivirus.repository.MappedAppInfoFlow
import antivirus.repository.VirusInfoFlow
import com.example.applocker.manager.CoreAppManager
import com.garterix.antivirus.sdk.dao.AllAppInfoQuery
import com.garterix.antivirus.sdk.dao.AllAppInfoQueryCopy
import com.garterix.antivirus.sdk.dao.AppInfoDaoImpl
import com.garterix.antivirus.sdk.dao.DeleteByPackageTask
import com.garterix.antivirus.sdk.dao.InsertItemsTask
import com.garterix.antivirus.sdk.dao.StringColumnQueryWithRelease
import com.garterix.antivirus.sdk.dao.UpdateIgnoreVirusCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import sdk.core.AntiSDK

class BelriLioImpl : BelriLio {

    /**
     * Room reruns this query whenever app_info changes, so the list follows scan results and
     * ignore_virus updates without manual reloads.
     */
    internal val virusApps: LiveData<List<AntiVirusInfo>>

    private val virusScanJob: Job? = null
    private val riskScanJob: Job? = null
    private val virusResultJob: Job? = null
    private val riskResultJob: Job? = null

    /**
     * Written directly by scanRisk and again by reloadRisks via postValue, so the later write
     * replaces the earlier list.
     */
    internal val scanResults: MutableLiveData<List<RiskItem>> = MutableLiveData()
    internal val virusItems: MediatorLiveData<List<VirusItem>> = MediatorLiveData()
    internal val allVirusItems: MediatorLiveData<List<VirusItem>> = MediatorLiveData()
    internal val allRiskItems: MediatorLiveData<List<RiskItem>> = MediatorLiveData()
    internal val ignoredRisks: MediatorLiveData<List<AppEntity>> = MediatorLiveData()
    internal val installedApps = CoreAppManager.getInstalledAppsLive()
    internal val scope = CoroutineScope(Dispatchers.Default)

    private val virusCount: LiveData<Int>

    /**
     * Read on every access rather than cached, so any method, and construction itself, throws
     * IllegalArgumentException while AntiSDK.instance is null.
     */
    private val antiSdkInstance: AntiSDK
        get() = requireNotNull(AntiSDK.instance) { "Must call init on application first" }

    init {
        val sdk = antiSdkInstance
        val monitor = sdk.appMonitor
        val appDao = monitor.appDao as AppInfoDaoImpl
        // A row counts as infected when virus_name is non-null and not blank after trimming
        // spaces; rows with ignore_virus equal to 1 are excluded.
        val virusQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM app_info WHERE virus_name IS NOT NULL AND TRIM(virus_name,' ') != '' AND ignore_virus != 1",
            0
        )
        virusApps =
            VirusInfoFlow(
                CoroutinesRoom.createFlow(appDao.database, false, arrayOf("app_info"), AllAppInfoQuery(appDao, virusQuery)),
                monitor
            ).asLiveData()
        // Follows the size of allVirusItems; like any mapped LiveData it only updates while it has
        // an active observer.
        virusCount = allVirusItems.map { it.size }

        // Same virus_name test as virusQuery but only rows with ignore_virus equal to 1, so a
        // package appears in exactly one of the two lists.
        val ignoredQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM app_info WHERE virus_name IS NOT NULL AND TRIM(virus_name,' ') != '' AND ignore_virus == 1",
            0
        )
        val source1 =
            MappedAppInfoFlow(
                CoroutinesRoom.createFlow(appDao.database, false, arrayOf("app_info"), AllAppInfoQueryCopy(appDao, ignoredQuery)),
                sdk.appMonitor
            ).asLiveData()
        // Tags 0 to 7 below are each used once, so one observer class can tell which input
        // changed; allVirusItems and allRiskItems each get three inputs.
        virusItems.addSource(source1, ScanObserver(this, 0))

        val ignoreRiskDao = sdk.appMonitor.ignoreRiskDao as IgnoreRiskDaoImpl
        // Selects only package_name, so this source emits strings; they reach the AppEntity-typed
        // ignoredRisks only through the observer tagged 1.
        val packageQuery = RoomSQLiteQuery.acquire("SELECT package_name FROM ignore_risk", 0)
        val source2 =
            CoroutinesRoom.createFlow(
                ignoreRiskDao.database,
                false,
                arrayOf("ignore_risk"),
                StringColumnQueryWithRelease(ignoreRiskDao, packageQuery)
            )
                .asLiveData()

        ignoredRisks.addSource(source2, ScanObserver(this, 1))
        allVirusItems.addSource(virusApps, ScanObserver(this, 2))
        allVirusItems.addSource(installedApps, ScanObserver(this, 3))
        allVirusItems.addSource(virusItems, ScanObserver(this, 4))
        // installedApps is a source of both mediators, so installing or removing a package can
        // update both result lists.
        allRiskItems.addSource(scanResults, ScanObserver(this, 5))
        allRiskItems.addSource(installedApps, ScanObserver(this, 6))
        allRiskItems.addSource(ignoredRisks, ScanObserver(this, 7))
    }


    internal suspend fun reloadVirus(): Unit =
        coroutineScope {
        }

    /**
     * Runs the SDK risk scan again and rebuilds the RiskItem list; postValue lets it run on the
     * Default dispatcher that scanRisk uses.
     */
    internal suspend fun reloadRisks() = coroutineScope {
        val listRisks = antiSdkInstance.scanRisk()
        val safeApps = listRisks.map { antiRiskInfo: AntiRiskInfo ->
            FileFormatter.toAppEntity(
                CoreAppManager.getAppInfo(
                    antiRiskInfo.packageName
                )
            )
        }
        val riskItems = mutableListOf<RiskItem>()
        // withIndex keeps each entry aligned with listRisks, because safeApps holds one
        // possibly-null entry per risk: for risks a, b, c with b unresolvable, items come out for
        // a and c, each with its own permissions.
        for ((index, it) in safeApps.withIndex()) {
            if (it != null) {
                val date = FileFormatter.formatDate(it.dateModifier)
                val size = FileFormatter.formatSize(it.size)
                // Size is shown as value and label joined by a space; null permissions become an
                // empty list.
                val description =
                    DescriptionRiskItem(
                        it.name,
                        it.version,
                        date,
                        size.value.toString() + " " + size.label,
                        listRisks.elementAt(index).permissions.orEmpty().toMutableList()
                    )
                riskItems.add(RiskItem(it, description))
            }
        }
        scanResults.postValue(riskItems)
    }


    override fun getApps(): LiveData<List<VirusItem>> = virusItems
    override fun getScannedApps(): LiveData<List<VirusItem>> = allVirusItems

    /**
     * Deletes the package's ignore_risk row inside a Room transaction, so the ignore_risk flow
     * re-emits without it.
     */
    override suspend fun insertApp(appEntity: AppEntity) {
        val sdk = antiSdkInstance
        val pkgName = appEntity.pkgName
        val ignoreRiskDao = sdk.database.ignoreRiskDao() as IgnoreRiskDaoImpl
        CoroutinesRoom.execute(ignoreRiskDao.database, true, DeleteByPackageTask(ignoreRiskDao, pkgName))
    }

    /**
     * Inserts one IgnoreRiskEntity per package in a single transaction; an empty list inserts
     * nothing.
     */
    override suspend fun insertAll(pkgNames: List<AppEntity>) {
        val sdk = antiSdkInstance
        val pkgNameStr: MutableList<String> = ArrayList(pkgNames.size)
        for (appEntity in pkgNames) {
            pkgNameStr.add(appEntity.pkgName)
        }
        val ignoreRiskDao = sdk.database.ignoreRiskDao()
        val entities: MutableList<IgnoreRiskEntity> = ArrayList(pkgNameStr.size)
        for (pkgName in pkgNameStr) {
            entities.add(IgnoreRiskEntity(pkgName))
        }
        val ignoreRiskDaoImpl = ignoreRiskDao as IgnoreRiskDaoImpl
        CoroutinesRoom.execute(ignoreRiskDaoImpl.database, true, InsertItemsTask(ignoreRiskDaoImpl, entities))
    }

    override fun getRiskApps(): LiveData<List<AppEntity>> = ignoredRisks

    override fun getAlerts(): LiveData<List<RiskItem>> = allRiskItems

    /**
     * Sets ignore_virus to true, which moves the package from virusApps to the query that feeds
     * virusItems.
     */
    override suspend fun updateApp(item: VirusItem) {
        val sdk = antiSdkInstance
        val pkgName = item.appEntity.pkgName
        val appDao = sdk.database.antiAppDao() as AppInfoDaoImpl
        CoroutinesRoom.execute(appDao.database, true, UpdateIgnoreVirusCallable(appDao, true, pkgName))
    }

    /**
     * Sets ignore_virus to false, returning the package to virusApps.
     */
    override suspend fun deleteApp(item: VirusItem) {
        val sdk = antiSdkInstance
        val pkgName = item.appEntity.pkgName
        val appDao = sdk.database.antiAppDao() as AppInfoDaoImpl
        CoroutinesRoom.execute(appDao.database, true, UpdateIgnoreVirusCallable(appDao, false, pkgName))
    }

    /**
     * Starts uninstalling the item's package from the given activity.
     */
    override suspend fun checkActivity(activity: AppCompatActivity, item: RiskItem) {
        CoreAppManager.uninstallApp(activity, item.appEntity.pkgName)
    }

    /**
     * Starts uninstalling the virus item's package from the given activity.
     */
    override suspend fun markSafe(
        activity: AppCompatActivity,
        item: VirusItem
    ) {
        CoreAppManager.uninstallApp(activity, item.appEntity.pkgName)
    }


    /**
     * Progress is emitted as percentages from 10 up to 100. After the last value it fills
     * scanResults and then scans once more through reloadRisks.
     */
    override fun scanRisk(): Flow<Int> = flow {
        emit(10)
        val start = System.currentTimeMillis()
        // The SDK scan runs on IO, and the Default wrapper keeps the instance lookup off the
        // collector thread.
        val appInfos = withContext(Dispatchers.Default) {
            val sdk = antiSdkInstance
            withContext(Dispatchers.IO) { sdk.scanRisk() }
        }
        val last = System.currentTimeMillis() - start
        // Keep the progress visible for at least two seconds.
        if (last > 2000) {
            emit(100)
            delay(100)
        } else {
            // left / 100 is Long division. With last = 500 ms, left = 1500 and 10 - 15 = -5, which
            // clamps to 2, so it emits 20 to 100 over about 900 ms. With last = 1500 ms, rate = 5,
            // so it emits 50 to 100.
            val left = 2000 - last
            var rate = Math.max(2, (10 - left / 100).toInt())
            rate = Math.min(10, rate)
            for (i in rate..10) {
                emit(i * 10)
                delay(100)
            }
        }
        val riskItems = mutableListOf<RiskItem>()
        appInfos.forEach { riskInfo ->
            val it = FileFormatter.toAppEntity(CoreAppManager.getAppInfo(riskInfo.packageName))
            if (it != null) {
                val date = FileFormatter.formatDate(it.dateModifier)
                val size = FileFormatter.formatSize(it.size)
                val description = DescriptionRiskItem(
                    it.name,
                    it.version,
                    date,
                    size.value.toString() + " " + size.label, riskInfo.permissions.orEmpty().toMutableList()
                )
                riskItems.add(RiskItem(it, description))
            }
        }
        // Direct assignment runs in the collector's context, so this flow must be collected on the
        // main thread, where LiveData.setValue is allowed.
        scanResults.value = riskItems
        withContext(Dispatchers.Default) { reloadRisks() }
    }

    /**
     * Follows the same progress pattern as scanRisk but writes no LiveData itself; the virus lists
     * change only through the app_info Room flows set up in init.
     */
    override fun scanVirus(): Flow<Int> = flow {
        emit(10)
        val start = System.currentTimeMillis()
        val apps = withContext(Dispatchers.Default) {
            val sdk = antiSdkInstance
            withContext(Dispatchers.IO) { sdk.scanVirus() }
        }
        val last = System.currentTimeMillis() - start
        // Keep the progress visible for at least two seconds.
        if (last > 2000) {
            emit(100)
            delay(100)
        } else {
            // With last = 1200 ms, left = 800 and rate = 10 - 8 = 2, so it emits 20 to 100 in
            // ten-point steps, one every 100 ms.
            val left = 2000 - last
            var rate = Math.max(2, (10 - left / 100).toInt())
            rate = Math.min(10, rate)
            for (i in rate..10) {
                emit(i * 10)
                delay(100)
            }
        }
        val appInfoList = ArrayList<AppEntity>()
        // Packages that CoreAppManager cannot turn into an AppEntity are skipped.
        for (virusInfo in apps) {
            val appInfo =
                FileFormatter.toAppEntity(CoreAppManager.getAppInfo(virusInfo.packageName))
            if (appInfo != null) {
                appInfoList.add(appInfo)
            }
        }
        withContext(Dispatchers.Default) { reloadVirus() }
    }
}
