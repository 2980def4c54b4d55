/*
 * Builds the navigation action to the detail screen, putting itemPosition into a Bundle.
 */
package app.intruder.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.antivirusmaster.oneboostcleaner.R

data class GoToDetailIntruderScreenDirections(
    val itemPosition: Int
) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_detail_intruder_screen

    override fun getArguments(): Bundle {
        val result = Bundle()
        // This key must match the one DetailIntruderScreenArgs.fromBundle reads, or the detail
        // screen fails to parse it.
        result.putInt("itemPosition", this.itemPosition)
        return result
    }

    override fun toString(): String = "GoToDetailIntruderScreen(itemPosition=$itemPosition)"
}
