/*
 * Hosts the clipboard screens in a container layout and stores the system ClipboardManager in the
 * shared ClipboardState. Each time the window regains focus, it hands that manager to
 * ClipboardSaveContinuation on a background thread. Entering slides in from the right, and
 * finishing reverses the slide.
 */
package com.example.antivirus.applock.clean.functions.clipboardmanager.screens

import android.content.ClipboardManager
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BackgroundThreadHandler
import app.base.BaseActivity
import app.clipboard2.ClipboardSaveContinuation
import app.clipboard2.ClipboardState
import app.databinding2.FragmentContainerBaseBinding2
import com.antivirusmaster.oneboostcleaner.R

class ClipboardActivity : BaseActivity() {
    override fun setupContent(savedInstanceState: Bundle?) {
        DataBindingUtil.setContentView<FragmentContainerBaseBinding2>(this, R.layout.activity_clip_board)
    }

    override fun onAfterCreate() {
        // This must run before focus changes, because onWindowFocusChanged only saves when
        // ClipboardState.manager is set.
        ClipboardState.manager = getSystemService(ClipboardManager::class.java)
        overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left)
    }

    override fun finish() {
        super.finish()
        // The transition is set after super.finish so the closing slide replaces the default exit
        // animation.
        overridePendingTransition(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right)
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Android 10 and later let an app read the clipboard only while it has input focus, so the
        // save waits for focus.
        if (hasFocus){
            val clipboardManager = ClipboardState.manager
            if (clipboardManager != null){
                BackgroundThreadHandler.runInBackground(ClipboardSaveContinuation(clipboardManager, this, null))
            }
        }
    }
}
