package navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.navigation.navigateIfAction
import com.antivirusmaster.oneboostcleaner.R

/**
 * Does nothing unless the current destination defines go_to_list_other_screen.
 */
class OtherListNavigator(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController()
            .navigateIfAction(R.id.go_to_list_other_screen)
    }
}
