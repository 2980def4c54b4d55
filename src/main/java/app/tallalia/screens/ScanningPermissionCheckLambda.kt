/*
 * Picks the scanning screen's next step from two readiness stages. If stage A is not ready, it
 * raises a permission request. If both stages are ready, it starts the scan. If only stage B is
 * missing, it raises a settings request.
 */
package app.tallalia.screens

import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaScanningScreen

import app.permission.AppStateHolder

class ScanningPermissionCheckLambda(
    val screen: TallaLiaScanningScreen
) : Function0<Unit> {
    override fun invoke() {
        screen.viewModel.let {
            if (!AppStateHolder.isStageAReady()) {
                it.requestFlags = 256
                it.permissionRequiredEvent.setValue(true)
            } else if (AppStateHolder.isStageBReady()) {
                it.startScan()
            } else {
                it.requestFlags = 256
                it.settingsRequiredEvent.setValue(true)
            }
        }
    }
}
