package app.basefragment

import app.base.BaseViewModel2
import app.repositories.MediaItemStore
import app.repositories.ScanManagerHolder
import autoclean.AutoCleanManagerImpl

/**
 * The repository is built once per instance, when the subclass is constructed.
 */
abstract class FlowBaseFragment : BaseViewModel2() {
    // ScanManagerHolder is loaded before the repository is created
    val repository: MediaItemStore =
        ScanManagerHolder.run { AutoCleanManagerImpl() }
}
