/*
 * Defers a suggestion launch: invoking it hands the host's activity, start options and extras to
 * the launcher's startSuggestion.
 */
package app.navigation

import android.os.Bundle
import app.base.BaseDialogFragment

class LaunchSuggestionAction(
    private val launcher: SuggestionLauncher,
    private val host: BaseDialogFragment,
    private val startOptions: Bundle?,
    private val extras: Bundle?,
) : () -> Unit {
    override fun invoke() {
        // host.activity is null when the dialog is detached, and with the interface's default
        // implementation the launch then returns without starting anything.
        launcher.startSuggestion(
            activity = host.activity, options = startOptions, extras = extras
        )
    }
}
