/*
 * Base for dialog fragments, with a way to send actions to the host activity's fragments and a 600
 * ms debounce for launches.
 */
package app.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.navigation.LaunchSuggestionAction
import app.navigation.SuggestionLauncher

abstract class BaseDialogFragment : DialogFragment(), SuggestionLauncher {
    var lastClickTime: Long = 0 // Initialize the last click time to 0
    private var isProcessing: Boolean = false

    protected fun sendActionToActivity(action :String, extra :Any? = null) {
        getBaseActivity()?.run {
            // Waits until the host is resumed, then passes the action to each top-level fragment
            // and, through dispatchAction, to their children.
            lifecycleScope.launchWhenResumed {
                supportFragmentManager.fragments.forEach {
                    dispatchAction(it, action, extra)
                }
            }
        }
    }

    fun getBaseActivity(): BaseActivity? {
        // Needs the host activity to be a BaseActivity; returns null only when the dialog is not
        // attached.
        return if (activity != null) activity as BaseActivity else null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open fun onDialogShown(baseDialog: BaseDialogFragment, extras: Bundle?, options: Bundle?) {
        // Debounces on the target dialog, so that dialog's own 600 ms window decides whether the
        // launch runs.
        baseDialog.debounce(LaunchSuggestionAction(this, baseDialog, null, options))
    }

    fun debounce(
        action: () -> Unit
    ) {
        val currentTime = System.currentTimeMillis()
        // For example, with a call accepted at 1000 ms, a call at 1300 is dropped and one at 1700
        // runs.
        if (currentTime - lastClickTime >= 600) {
            lastClickTime = currentTime
            isProcessing = false
        }
        if (isProcessing) {
            return
        }
        isProcessing = true
        action.invoke()
    }
}
