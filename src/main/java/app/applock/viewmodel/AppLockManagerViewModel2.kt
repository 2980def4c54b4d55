/*
 * Holds the intruder selfie setting for the app lock screen and reports whether fingerprint unlock
 * can be offered. At construction it checks fingerprint hardware and enrolment and publishes the
 * result once. It also starts observing app permission updates for the whole life of the view
 * model. Turning the setting on without camera permission saves nothing: it sets pendingSetup and
 * fires resetEvent with true. When a later update shows the camera granted, the observer clears
 * the flag and calls saveAppLockEnabled again, which then writes an edited copy of the setting
 * through the repository. onCleared removes the observer.
 */
package app.applock.viewmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.model.AppLockSetting
import app.permission.AppPermissions
import app.permission.AppStateHolder
import app.repositories.ScanManagerHolder
import app.repositories.ScanRepository
import fingerprint.FingerprintHelper

class AppLockManagerViewModel2(
    application: Application
) : BaseViewModel(application) {
    val appLockManager: ScanRepository = ScanManagerHolder.requireAppLockManager()
    private val resetEventMutable = SingleLiveEvent<Boolean>()
    val resetEvent: LiveData<Boolean> = resetEventMutable
    internal val toggleStateMutable = SingleLiveEvent<Boolean>()
    val toggleState: LiveData<Boolean> = toggleStateMutable
    /**
     * Must be assigned before saveAppLockEnabled runs or the observer flips the setting, otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var appLockSetting: AppLockSetting
    private val lockObserver: Observer<AppPermissions> = Observer {
        // Acts once per pending request: a camera grant then flips the intruder selfie setting.
        if (it.isCameraGranted && pendingSetup) {
            pendingSetup = false
            saveAppLockEnabled(!appLockSetting.autoIntruderSelfie)
        }
    }
    var pendingSetup: Boolean = false
    val fingerprintAvailable: LiveData<Boolean> = SingleLiveEvent<Boolean>()

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        AppStateHolder.appPermissionLiveData.observeForever(lockObserver)
        val app = application.applicationContext
        // Fingerprint checks need API 23 (M), so older devices always report false.
        val canFingerprint = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            false
        } else {
            val hardware = FingerprintHelper(app)
            val isHardwareAvailable = hardware.isFingerprintAvailable()
            if (!isHardwareAvailable) {
                false
            } else {
                // A null fingerprintManager counts as no enrolled fingerprints.
                val hasFingerprint = hardware.fingerprintManager?.hasEnrolledFingerprints() == true
                hasFingerprint
            }
        }
        (fingerprintAvailable as SingleLiveEvent<Boolean>).setValue(canFingerprint)
    }

    fun saveAppLockEnabled(enabled: Boolean) {
        // Only enabling needs the camera, so turning the setting off is always saved at once.
        if (enabled && !AppStateHolder.appPermission.isCameraGranted) {
            pendingSetup = true
            resetEventMutable.setValue(true)
            return
        }

        val setting = appLockSetting
        // The new value goes onto the result of copy() rather than onto appLockSetting, and only
        // that result is passed to setSortOrder.
        val newSetting = setting.copy().apply {
            autoIntruderSelfie = enabled
        }
        appLockManager.setSortOrder(newSetting)
    }

    override fun onCleared() {
        super.onCleared()

        AppStateHolder.appPermissionLiveData.removeObserver(lockObserver)
    }
}
