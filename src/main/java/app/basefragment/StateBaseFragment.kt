package app.basefragment

import app.base.BaseViewModel2
import app.repositories.MediaItemRepository
import app.repositories.ScanManagerHolder
import autoscan.AutoScanManagerImpl

/**
 * The store is built once per instance, when the subclass is constructed.
 */
abstract class StateBaseFragment : BaseViewModel2() {
    // ScanManagerHolder is loaded before the repository is created
    val store: MediaItemRepository =
        ScanManagerHolder.run { AutoScanManagerImpl() }
}
