/*
 * Loads the navigation graph into the fragment host and starts it at the main screen when the
 * notification listener is enabled, or at the introduction screen when it is not. Opening and
 * finishing use mirrored slide animations. An inner NotificationPermissionRequest, backed by this
 * activity and its lifecycle, is built during construction and has observeLifecycle called on it
 * at once.
 */
package com.example.antivirus.applock.clean.functions.drarotor

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.antivirusmaster.oneboostcleaner.R
import app.base.BaseActivity
import app.databinding2.FragmentContainerBindingBase
import app.permission.NotificationPermissionRequest

class DraroTorActivity : BaseActivity() {
    override fun setupContent(savedInstanceState: Bundle?) {
        DataBindingUtil.setContentView<FragmentContainerBindingBase>(this, R.layout.activity_lock_notification)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.drarotor_host_fragment) as NavHostFragment
        val graphInflater = navHostFragment.navController.navInflater
        val navGraph = graphInflater.inflate(R.xml.lock_notification_navigation)
        // The start destination has to be set before setGraph, because setGraph navigates to it
        // right away.
        if (NotificationPermissionRequest.isNotificationListenerEnabled) {
            navGraph.setStartDestination(R.id.lock_notification_main_screen)
        } else {
            navGraph.setStartDestination(R.id.lock_notification_introduction_screen)
        }
        val navController = navHostFragment.navController
        // The launching intent's extras become the arguments of the start destination.
        navController.setGraph(navGraph, intent.extras)
    }

    override fun onAfterCreate() {
        overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right)
    }

    private inner class LockScreenHost : NotificationPermissionRequest {
        override val baseActivity: BaseActivity get() = this@DraroTorActivity

        override val lifecycle: Lifecycle get() = this@DraroTorActivity.lifecycle

    }
    private val hostCallbacks = LockScreenHost()
    /**
     * Runs during construction, after hostCallbacks is set, because property initializers and init
     * blocks run in source order.
     */
    init { hostCallbacks.observeLifecycle() }
}
