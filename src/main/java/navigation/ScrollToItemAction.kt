package navigation

import androidx.navigation.fragment.findNavController
import app.intruder.nav.GoToDetailIntruderScreenDirections
import app.navigation.navigateIfActionForDirections
import com.example.antivirus.applock.clean.functions.applock.screens.ListIntruderScreen

/** Opens the photo at [position] (counted without the list's header) on the detail screen. */
class ScrollToItemAction(private val position: Int, private val screen: ListIntruderScreen) : () -> Unit {
    override fun invoke() {
        screen.findNavController().navigateIfActionForDirections(GoToDetailIntruderScreenDirections(position))
    }
}
