package app.navigation

import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.imagecache.PreferencesHolder
import com.antivirusmaster.oneboostcleaner.R

class SplashToMainNavigator(
    private val backgroundView: View, val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        // The main screen must give its background view the transition name BG_VIEW.
        val extras = FragmentNavigatorExtras(backgroundView to "BG_VIEW")

        // This skips navigating when the app is already on main_screen, so calling it twice is
        // harmless.
        val isMainScreen = fragment.findNavController().currentDestination?.id == R.id.main_screen
        // Until the user has gone past the accessibility disclosure once (it stores
        // accessibility_first_time), the splash leads there; the disclosure goes on to the home.
        if (!isMainScreen && !PreferencesHolder.preferences.getBoolean("accessibility_first_time", false))
            fragment.findNavController().navigateIfAction(action = R.id.action_splash_fragment_to_splash_accessibility_screen)
        else if (!isMainScreen) fragment.findNavController().navigateIfAction(
            action = R.id.action_splash_fragment_to_main_screen,
            navigatorExtras = extras
        )

    }
}
