package app.basefragment

import app.base.BaseViewModel2
import app.clipboard2.ClipboardRepository
import app.repositories.ClipboardItemRepository
import app.repositories.ScanManagerHolder

/**
 * The cache is built once per instance, when the subclass is constructed.
 */
abstract class CacheBaseFragment : BaseViewModel2() {
    // ScanManagerHolder is loaded before the repository is created
    val cache: ClipboardItemRepository =
        ScanManagerHolder.run { ClipboardRepository() }
}
