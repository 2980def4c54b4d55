/*
 * Hosts the app lock screens. It picks the navigation start screen from a stored setup flag, then
 * listens on a shared data channel and closes itself when the lock flow reports a back press.
 * Slide animations play on entry and again on every finish.
 */
package com.example.antivirus.applock.clean.functions.applock

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.lock.channel.ActivityDataChannel
import app.lock.channel.LockAppStateResponse
import com.antivirusmaster.oneboostcleaner.R
import com.example.applocker.manager.AppLockUiState
import app.imagecache.PreferencesHolder

class ApplockActivity: BaseActivity() {

    override fun setupContent(savedInstanceState: Bundle?) {
        // Set Layout
        setContentView(R.layout.activity_applock)

        // Setup Navigation
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.applock_host_fragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        // The graph is inflated by hand so its start destination can change before it is attached.
        // setGraph goes straight to the start destination, so it must come after
        // setStartDestination.
        val graph = navInflater.inflate(R.xml.app_lock_navigation)

        // Define start screen depending on access Applock already assigned or not yet
        val preferences = PreferencesHolder.preferences

        // A missing key reads as false, so a fresh install opens the setup screen.
        val isAppLockAlreadySetup = preferences.getBoolean("APP_LOCK_SETUP_DONE_KEY", false)
        if(isAppLockAlreadySetup)
            graph.setStartDestination(R.id.app_lock_manager_screen)
        else
            graph.setStartDestination(R.id.app_lock_setup_screen)

        // Apply Navigation
        navHostFragment.navController.setGraph(graph, intent.extras)
    }

    override fun onAfterCreate() {
        overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left)

        // Observes for Lock App Data in Channel
        ActivityDataChannel.rawResponses.observe(this, Observer { response ->
            if(response is LockAppStateResponse) {
                val lockAppResponse = response
                // This observer skips any response whose isLockFunction is false.
                val isFunctionMode = lockAppResponse.isLockFunction

                // Only handle data if the function called by application
                if(isFunctionMode) {

                    val lockAppUiState = lockAppResponse.appLockUIState

                    // Close the screen when back is pressed
                    if(lockAppUiState == AppLockUiState.ON_BACK_PRESSED) {
                        finish()
                    }
                }
            }
        })
    }

    override fun finish() {
        super.finish()

        // This runs right after super.finish() so these animations replace the default exit
        // transition, reversing the ones set in onAfterCreate.
        overridePendingTransition(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right)
    }
}
