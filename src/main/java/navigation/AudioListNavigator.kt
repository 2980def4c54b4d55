package navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.navigation.navigateIfAction
import com.antivirusmaster.oneboostcleaner.R

/**
 * Does nothing unless the current destination defines go_to_list_audio_screen.
 */
class AudioListNavigator(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController()
            .navigateIfAction(R.id.go_to_list_audio_screen)
    }
}
