package com.example.antivirus.applock.clean.permissions

import androidx.lifecycle.Lifecycle
import app.base.BaseActivity
import app.permission.AppStateHolder
import app.permission.ToastState
import app.permission.startCheckingPermission
import kotlinx.coroutines.launch

/**
 * A permission prompt of a screen: the screen's activity opens the settings screens, and while the
 * screen lives the request observes the permission snapshot (see PermissionRequestObserver), so a
 * request that is also an Observer<AppPermissions> sees the grant and closes the settings screen.
 */
interface PermissionRequest {
    val baseActivity: BaseActivity?
    val lifecycle: Lifecycle

    fun prepare() = beforeRequest()

    /** Hides the guide toast and stops watching the device. */
    fun dismissToast() {
        ToastState.toast?.cancel()
        ToastState.toast = null
        ToastState.job?.cancel()
        ToastState.job = null
    }

    fun observeLifecycle() = lifecycle.addObserver(PermissionRequestObserver(this))

    companion object {
        /** A settings screen is about to open: the snapshot is re-read every second until the app is back. */
        @JvmStatic
        fun beforeRequest() {
            AppStateHolder.isSettingActivityOpen = true
            ToastState.job?.cancel()
            ToastState.job = ToastState.scope.launch { startCheckingPermission() }
        }
    }
}
