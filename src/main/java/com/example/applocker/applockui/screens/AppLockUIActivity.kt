/*
 * Shows a lock screen for the package named in the launching intent and reports its state through
 * ActivityDataChannel. Once the channel is ready, onChannelReady sets the layout and registers the
 * recent-apps receiver. handleIntent then chooses a login, change-password or confirm-password
 * fragment from the action extra and posts the matching visible state. Listener callbacks post
 * results tagged with lockPkgName, so they rely on handleIntent having set it. Back press and the
 * recent-apps broadcast post ON_BACK_PRESSED and close the screen, and onDestroy posts HIDDEN.
 */
package com.example.applocker.applockui.screens

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.DataBindingUtil

import com.antivirusmaster.oneboostcleaner.R
import androidx.core.os.bundleOf
import com.example.applocker.manager.AppLockUiState
import com.example.applocker.manager.CoreAppManager

import app.lock.channel.ActivityDataChannel
import app.lock.channel.ChangePasswordResponse
import app.lock.channel.ConfirmAppLockPasswordResponse
import app.lock.channel.LockActivityBase
import app.lock.channel.LockAppStateResponse
import app.lock.channel.LoginResultResponse

import app.applock.password.ChangePasswordFragment
import app.applock.password.ConfirmPasswordFragment
import app.applock.password.LoginScreen

import app.scan.callbacks.ScanResultListener

import app.databinding.AppLockUiBaseBinding

import app.appopen.AppOpenAdManager

import app.lock.manager.CoreFunctionLocker

class AppLockUIActivity : LockActivityBase(), ScanResultListener {

    /**
     * Shared by every instance; onChannelReady keeps a login screen open only while this equals
     * the observed foreground package, or while the package is a function package.
     */
    companion object {
        var topAppPackageName = ""
    }

    /**
     * Set only when the intent carries PACKAGE_NAME_KEY. onChannelReady and onDestroy check
     * isInitialized before reading it.
     */
    lateinit var lockPkgName: String
    /**
     * Each of these three fields holds the last fragment of its kind that handleIntent showed, and
     * is overwritten each time that action is handled again.
     */
    private var changePasswordFragment: ChangePasswordFragment? = null
    private var loginFragment: LoginScreen? = null
    private var confirmPasswordFragment: ConfirmPasswordFragment? = null

    // Opening the recent apps screen is handled like a back press.
    private val closeDialogReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is matched ignoring case, and TextUtils.equals treats a missing reason
            // extra as a mismatch rather than failing.
            if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(
                    intent.action,
                    true
                ) && TextUtils.equals(
                    intent.getStringExtra("reason"),
                    "recentapps"
                )
            ) {
                onBackPressed()
            }
        }
    }

    /**
     * Posts the new password and its pattern flag, tagged with the package this screen locks.
     */
    override fun onScanResult(newPassword: String, isPatternMode: Boolean) {
        ActivityDataChannel.postResponse(ChangePasswordResponse(lockPkgName, newPassword, isPatternMode))
    }

    /**
     * Posts a LoginResultResponse carrying the flag for the locked package.
     */
    override fun onWifiStateChanged(added: Boolean) {
        ActivityDataChannel.postResponse(LoginResultResponse(lockPkgName, added))
    }


    /**
     * Posts a ConfirmAppLockPasswordResponse carrying the flag for the locked package.
     */
    override fun onLocationStateChanged(enable: Boolean) {
        ActivityDataChannel.postResponse(ConfirmAppLockPasswordResponse(lockPkgName, enable))
    }

    override fun onChannelReady() {
        // The layout must be in place before handleIntent runs, because its transactions replace
        // into app_lock_ui_container from this layout.
        val binding: AppLockUiBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_lock_ui)
        // Registered here and unregistered in onDestroy.
        registerReceiver(closeDialogReceiver, IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"))
        if (intent != null) {
            handleIntent(intent)
            // A login screen that no longer belongs to the foreground app is closed. Without a
            // package name handleIntent has closed it already.
            if (this::lockPkgName.isInitialized && (intent.getStringExtra("FUNCTION_ACTION_KEY") == "LOGIN_ACTION") && (!CoreFunctionLocker.isFunctionPackage(
                    lockPkgName
                ) && (topAppPackageName != CoreAppManager.topAppObserver.topPackageName))
            ) {
                finish()
            }
        } else {
            // With no intent there is nothing to show, so the screen closes at once.
            finish()
        }
    }

    /**
     * The action values are checked in separate if blocks, and at most one can match. A null or
     * unknown action leaves the screen open but empty. For example, LOGIN_ACTION with a package
     * but no CORRECT_PASSWORD_KEY finishes the activity without posting any state.
     */
    private fun handleIntent(intent: Intent) {
        val actionType = intent.getStringExtra("FUNCTION_ACTION_KEY")
        val packageName = intent.getStringExtra("PACKAGE_NAME_KEY")
        val password = intent.getStringExtra("CORRECT_PASSWORD_KEY")
        // Without a package, nothing can be reported about it, so the activity closes.
        if (packageName == null) {
            finish()
        } else {
            lockPkgName = packageName
            if (actionType != null) {
                if (actionType == "LOGIN_ACTION") {
                    if (password != null) {
                        // The visible state is posted before the fragment commit. Its second
                        // argument is true when the package is a function package.
                        ActivityDataChannel.postResponse(
                            LockAppStateResponse(
                                AppLockUiState.LOGIN_SCREEN_VISIBLE,
                                CoreFunctionLocker.isFunctionPackage(lockPkgName)
                            )
                        )
                        val loginFragment =
                            LoginScreen().apply {
                                // The login screen receives both the expected password and the
                                // package name.
                                arguments = bundleOf(
                                    "SEND_PASSWORD" to password,
                                    "PACKAGE_NAME" to lockPkgName
                                )
                            }
                        this.loginFragment = loginFragment
                        supportFragmentManager.beginTransaction().apply {
                            // The replace call keeps a single screen in the container, and commit
                            // schedules the change rather than applying it at once.
                            replace(com.antivirusmaster.oneboostcleaner.R.id.app_lock_ui_container, loginFragment)
                        }.commit()
                    } else {
                        finish()
                    }
                }
                // A password change needs no password extra, so its fragment gets an empty Bundle.
                if (actionType == "CHANGE_PASSWORD_ACTION") {
                    ActivityDataChannel.postResponse(
                        LockAppStateResponse(
                            AppLockUiState.CHANGE_PASSWORD_VISIBLE,
                            CoreFunctionLocker.isFunctionPackage(lockPkgName)
                        )
                    )
                    val changePasswordFragment =
                        ChangePasswordFragment().apply {
                            arguments = Bundle()
                        }
                    this.changePasswordFragment = changePasswordFragment
                    supportFragmentManager.beginTransaction().apply {
                        replace(com.antivirusmaster.oneboostcleaner.R.id.app_lock_ui_container, changePasswordFragment)
                    }.commit()
                }
                // The action string must match this exact spelling. This screen receives only the
                // password and not the package.
                if (actionType == "CONFRIM_APP_LOCK_PASSWORD_ACTION") {
                    if (password != null) {
                        ActivityDataChannel.postResponse(
                            LockAppStateResponse(
                                AppLockUiState.CONFIRM_APP_LOCK_PASSWORD_VISIBLE,
                                CoreFunctionLocker.isFunctionPackage(lockPkgName)
                            )
                        )
                        val confirmPasswordFragment =
                            ConfirmPasswordFragment().apply {
                                setArguments(
                                    Bundle().apply {
                                        putString("SEND_PASSWORD", password)                                   }
                                )
                            }
                        this.confirmPasswordFragment = confirmPasswordFragment
                        supportFragmentManager.beginTransaction().apply {
                            replace(com.antivirusmaster.oneboostcleaner.R.id.app_lock_ui_container, confirmPasswordFragment)
                        }.commit()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Handles both the real back key and the recent-apps broadcast.
     */
    override fun onBackPressed() {
        val actionType = getIntent().getStringExtra("FUNCTION_ACTION_KEY")
        ActivityDataChannel.postResponse(
            LockAppStateResponse(
                AppLockUiState.ON_BACK_PRESSED,
                CoreFunctionLocker.isFunctionPackage(lockPkgName)
            )
        )
        // For a login screen over an ordinary app, the launcher is started before finishing, so
        // the home screen shows in place of what lies beneath. Function packages only finish.
        if ((actionType == "LOGIN_ACTION") && !CoreFunctionLocker.isFunctionPackage(lockPkgName)) {
            val homeIntent = Intent("android.intent.action.MAIN").apply {
                addCategory("android.intent.category.HOME")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(homeIntent)
        }
        finish()
    }

    override fun onDestroy() {
        // This is reset before super.onDestroy, whichever way the screen closed.
        AppOpenAdManager.initialized = false
        super.onDestroy()
        unregisterReceiver(this.closeDialogReceiver)
        // HIDDEN is posted only when a package was known, so an activity closed by handleIntent
        // for a missing package posts nothing.
        if (this::lockPkgName.isInitialized) {
            ActivityDataChannel.postResponse(
                LockAppStateResponse(
                    AppLockUiState.HIDDEN,
                    CoreFunctionLocker.isFunctionPackage(lockPkgName)
                )
            )
        }
    }

    /**
     * The new intent replaces getIntent(), so onBackPressed checks the action of the screen now
     * shown. The foreground check in onChannelReady does not run again here.
     */
    protected override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            setIntent(intent)
            // This runs the same checks again, so a new intent without a package or password
            // closes the current screen.
            handleIntent(intent)
        }
    }
}
