/*
 * Subscribes to the auto-scan manager's item-count flow and then its item-size flow, using
 * collectors that discard every value they receive.
 */
package app.prefs.listeners

import app.repositories.ScanManagerHolder
import kotlinx.coroutines.flow.FlowCollector

internal class ScanItemCollectorJob {
    object ItemCountCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // no-op
        }
    }

    object ItemSizeCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // no-op
        }
    }

    suspend fun run() {
        // collect suspends until this flow completes, so the size flow is not collected before
        // then.
        ScanManagerHolder.autoScanVirusManager.itemCountFlow().collect(ItemCountCollector)
        ScanManagerHolder.autoScanVirusManager.itemSizeFlow().collect(ItemSizeCollector)
    }
}
