package com.example.antivirus.applock.clean.permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.permission.AppPermissions
import app.permission.AppStateHolder

/**
 * Ties a request to its screen's lifecycle: from creation to destruction the request (when it is an
 * Observer<AppPermissions>) receives every published snapshot; back in front, the guide toast and
 * the settings watch end.
 */
class PermissionRequestObserver(private val request: PermissionRequest) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    private val observer = request as? Observer<AppPermissions>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> observer?.let { AppStateHolder.appPermissionLiveData.observeForever(it) }
            Lifecycle.Event.ON_RESUME -> {
                AppStateHolder.isSettingActivityOpen = false
                request.dismissToast()
            }
            Lifecycle.Event.ON_DESTROY -> {
                observer?.let { AppStateHolder.appPermissionLiveData.removeObserver(it) }
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
}
