package app.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

// Navigates only when the current destination defines the given action
fun NavController.navigateIfAction(
    @IdRes action: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
) {
    // With no current destination, for example before a graph is set, this returns silently.
    val currentDestination = currentDestination ?: return
    // getAction also searches parent graphs, so global actions pass. Only action ids are accepted
    // here, not destination ids.
    if (currentDestination.getAction(action) != null) {
        navigate(action, args, navOptions, navigatorExtras)
    }
}
/**
 * This is the same guard, keyed on directions.actionId. The arguments come from directions.
 */
fun NavController.navigateIfActionForDirections(directions: NavDirections) {
    val currentDestination = currentDestination ?: return
    if (currentDestination.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

/** The navigators' form of the same guard: the controller and the action are named arguments. */
@JvmName("navigateIfActionOf")
fun navigateIfAction(
    navController: NavController,
    @IdRes actionId: Int,
    args: Bundle? = null,
    options: NavOptions? = null,
    navExtras: Navigator.Extras? = null,
) = navController.navigateIfAction(actionId, args, options, navExtras)
