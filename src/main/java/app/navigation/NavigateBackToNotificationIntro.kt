/*
 * Callback that follows R.id.go_back_to_notification_introduction_screen on the fragment's
 * NavController through navigateIfAction; it moves by an action id rather than by popping the back
 * stack.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateBackToNotificationIntro(
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        navigateIfAction(
            navController = fragment.findNavController(),
            actionId = R.id.go_back_to_notification_introduction_screen
        )


        return Unit
    }
}
