/*
 * Navigation action to the junk ignore-list destination. It passes one int argument under the key
 * action_bar_color, which defaults to zero when the caller gives none.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.antivirusmaster.oneboostcleaner.R

data class GoToJunkIgnoreListScreenDirections(val actionBarColor: Int = 0) : NavDirections {

    override fun getActionId(): Int = R.id.go_to_junk_ignore_list_Screen

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("action_bar_color", this.actionBarColor)
        return result
    }

    override fun toString(): String = "GoToJunkIgnoreListScreen(actionBarColor=$actionBarColor)"
}
