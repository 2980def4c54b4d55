/*
 * Listens for system-dialog broadcasts and uses their reason extra to decide whether to close the
 * floating view it holds.
 */
package app.pelnonex.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.antivirus.applock.clean.functions.pelnonex.screens.ResolvingMemoryFloatingView

// Dismisses the floating view when the system dialogs close because of the recent apps or home key.
internal class HomeKeyReceiver(private val floatingView: ResolvingMemoryFloatingView): BroadcastReceiver() {
    private val recentApps = "recentapps"
    private val homeKey = "homekey"
    private val reason = "reason"

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = Intent.ACTION_CLOSE_SYSTEM_DIALOGS
        // A null intent or action becomes the text "null", which the constant does not contain, so
        // such broadcasts are ignored.
        if (action.contains(intent?.action.toString())) {
            // A broadcast without a reason extra dismisses nothing.
            intent?.getStringExtra(reason)?.let { reason ->
                if (reason.lowercase().trim().contains(recentApps)) {
                    floatingView.dismiss()
                } else if (reason.lowercase().trim().contains(homeKey)) {
                    floatingView.dismiss()
                }
            }
        }
    }
}
