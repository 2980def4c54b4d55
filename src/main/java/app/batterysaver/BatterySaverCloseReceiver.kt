/*
 * Receives system broadcasts for one ResolvingBatteryFloatingView and sets its coolingEnabled
 * value to false when system dialogs close because of the recent apps or home key; all other
 * actions and reasons are ignored.
 */
package app.batterysaver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.ResolvingBatteryFloatingView
import java.util.Locale

class BatterySaverCloseReceiver(private val floatingView: ResolvingBatteryFloatingView) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(Intent.ACTION_CLOSE_SYSTEM_DIALOGS.toString().contains(intent?.action.toString())){
            intent?.getStringExtra("reason")?.let { reason ->
                // Leaving via the recent apps or home key turns the cooling off
                if (reason.lowercase(Locale.ROOT).trim().contains("recentapps")
                    || reason.lowercase(Locale.ROOT).trim().contains("homekey")){
                    // Nothing happens when the floating view has no view model or the view model
                    // has no coolingEnabled holder.
                    floatingView.viewModel?.coolingEnabled?.value = false
                }
            }
        }
    }


}
