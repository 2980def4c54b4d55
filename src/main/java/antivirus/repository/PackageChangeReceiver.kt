/*
 * Forwards the encoded scheme-specific part of a broadcast's data URI to the callback, ignoring
 * intents with no data.
 */
package antivirus.repository

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class PackageChangeReceiver(private val callback: (String) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.data
            ?.encodedSchemeSpecificPart
            ?.run(callback)
    }
}
