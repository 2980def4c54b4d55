package pelnonex

import app.clean.memory.MemoryDatabaseFunctions
import app.model.AppEntity
import app.model.CPUItem
import app.process2.AppProcessInfo
import app.process3.KeepAliveSuggestion

/**
 * The boost's rows: every running app but this one (the loader marks it as the owner) not boosted
 * in the last two hours (memory_table), the keep-alive rule marking the ones only suggested.
 */
internal suspend fun buildMemoryStates(processes: List<AppProcessInfo>, manager: MemoryManagerImpl): MutableList<CPUItem> =
    processes.filter { !it.isOwnerApp && !MemoryDatabaseFunctions.isScanned(it.pkgName) }.map { process ->
        CPUItem(
            AppEntity(process.appName, process.pkgName, 0L, ""),
            process,
            KeepAliveSuggestion.isKeepAlive(manager.context, process)
        )
    }.toMutableList()
