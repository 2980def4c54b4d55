package app.model

import app.battery.BatterySaveManagerImp
import app.clean.memory.BatterySaveDatabaseFunctions
import app.clean.memory.TallaRixDatabaseFunctions
import app.permission.AppStateHolder
import app.process2.AppProcessInfo
import app.process3.KeepAliveSuggestion

/**
 * Both sources may be null; size is nullable but defaults to zero.
 */
data class CPUItem(
    val appEntity: AppEntity? = null,
    val processInfo: AppProcessInfo? = null,

    var isSuggestion: Boolean = false,
    var size: Long? = 0L,
)

/**
 * The battery saver's and the CPU cooler's rows: the running apps not handled in the last two hours
 * (battery_table for the battery saver, cooler_table for the cooler) other than this app itself, the
 * keep-alive ones only suggested.
 */
suspend fun buildCpuItems(processes: List<AppProcessInfo>, manager: Any): List<CPUItem> =
    processes.filter {
        // This app itself is never offered for stopping.
        if (it.isOwnerApp) false
        else if (manager is BatterySaveManagerImp) !BatterySaveDatabaseFunctions.isScanned(it.pkgName)
        else !TallaRixDatabaseFunctions.isScanned(it.pkgName)
    }.map { process ->
        CPUItem(
            AppEntity(process.appName, process.pkgName, 0L, ""),
            process,
            KeepAliveSuggestion.isKeepAlive(AppStateHolder.appContext, process)
        )
    }
