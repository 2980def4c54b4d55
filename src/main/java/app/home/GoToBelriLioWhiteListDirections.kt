/*
 * Navigation action to the white list screen, passing an action bar colour in the arguments
 * Bundle.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.antivirusmaster.oneboostcleaner.R

data class GoToBelriLioWhiteListDirections(
    val actionBarColor: Int = 0
) : NavDirections {

    override fun getActionId(): Int = R.id.go_to_belriLioWhiteListScreen

    override fun getArguments(): Bundle = Bundle().apply {
            // When no colour is given, the default of 0 is stored under this key.
            putInt("action_bar_color", actionBarColor)
        }

    override fun toString(): String = "GoToBelriLioWhiteListScreen(actionBarColor=$actionBarColor)"
}
