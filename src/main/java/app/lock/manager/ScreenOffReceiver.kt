/*
 * When the screen turns off, this clears the tracked current and top package names and empties the
 * unlocked package set.
 */
package app.lock.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.applocker.manager.CoreAppManager

class ScreenOffReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when {
            intent.action.equals(Intent.ACTION_SCREEN_OFF) -> {
                CoreAppLocker.currentPackage = ""
                // With this blank, the observer loop posts the next non-empty package even if it
                // matches the one seen before the screen went off.
                CoreAppManager.topAppObserver.topPackageName = ""
                CoreAppLocker.unlockedPackages.clear()
            }
        }
    }

}
