/*
 * Wraps a navigation call as a no-argument function so it can be run later. When invoked, it
 * launches from the scanning screen with the stored bundle.
 */
package app.tallalia.screens

import android.os.Bundle
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment

import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaScanningScreen

class ScanningNavigateLambda(
    val screen: TallaLiaScanningScreen,
    val bundle: Bundle
) : Function0<Unit> {
    override fun invoke() {
        screen.launchFromFragment(screen, bundle)
    }
}
