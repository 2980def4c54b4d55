package com.example.antivirus.applock.clean.permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.permission.AppPermissions
import app.permission.AppStateHolder

/**
 * A screen's permission request: the activity that opens the system screens and the lifecycle
 * during which the request follows the permission snapshot.
 */
interface PermissionRequest {
    val baseActivity: BaseActivity?
    val lifecycleState: Lifecycle

    fun getActivity(): BaseActivity? = baseActivity

    fun prepare() = beforeRequest()

    /** Called when the screen that made the request is destroyed. */
    fun onPermissionCleared() {}

    fun observePermissions() {
        lifecycleState.addObserver(PermissionRequestObserver(this))
    }

    companion object {
        /** The helpers decide on the snapshot: it is brought up to date before each request. */
        @JvmStatic
        fun beforeRequest() {
            AppStateHolder.refreshPermissions()
        }
    }
}

/** Follows the permission snapshot while the owner lives; the request gets each new one. */
class PermissionRequestObserver(private val request: PermissionRequest) : androidx.lifecycle.DefaultLifecycleObserver {
    override fun onCreate(owner: androidx.lifecycle.LifecycleOwner) {
        @Suppress("UNCHECKED_CAST")
        (request as? Observer<AppPermissions>)?.let { AppStateHolder.appPermissionLiveData.observe(owner, it) }
    }

    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
        request.onPermissionCleared()
    }
}
