package app.base

import app.drarotor.DraroTorManagerImpl
import app.repositories.ScanResultRepository

/** Base of the notification cleaner's per-app settings view model: helper reads and writes which apps' notifications are held. */
abstract class AppLockHelperViewModel : BaseViewModel2() {
    val helper: ScanResultRepository = DraroTorManagerImpl()
}
