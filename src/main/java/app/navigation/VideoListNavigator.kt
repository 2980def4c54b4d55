/*
 * When invoked, opens the video list destination, but only if the current destination defines
 * go_to_list_video_screen.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class VideoListNavigator(
    private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateIfAction(R.id.go_to_list_video_screen)
    }
}
