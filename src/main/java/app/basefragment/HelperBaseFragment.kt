package app.basefragment

import app.base.BaseViewModel2
import app.drarotor.DraroTorManagerImpl
import app.repositories.ScanManagerHolder
import app.repositories.ScanResultRepository

/**
 * The helper is built once per instance, at construction, before any subclass init code runs.
 */
abstract class HelperBaseFragment : BaseViewModel2() {
    // ScanManagerHolder is loaded before the repository is created
    val helper: ScanResultRepository =
        ScanManagerHolder.run { DraroTorManagerImpl() }
}
