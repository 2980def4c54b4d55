/*
 * When launching is signalled, waits until the screen is resumed and totals the sizes of the
 * selected junk items. It then passes that total and three bound views to the screen's debounce
 * inside a TallaLiaResultNavigator.
 */
package app.tallalia.screens

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.mireria.getSelectedJunkItems
import app.navigation.TallaLiaResultNavigator
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaResultScreen

class LaunchSizeUpdateObserver(
    private val screen: TallaLiaResultScreen
) : Observer<Boolean> {

    override fun onChanged(isLaunching: Boolean) {
        if (isLaunching) {
            // launchWhenResumed suspends the block until the lifecycle reaches RESUMED.
            screen.lifecycleScope.launchWhenResumed {
                var sum: Long = 0
                // A null junk list or an empty selection leaves sum at 0; otherwise items are
                // summed from last to first.
                screen.viewModel.junkList.value?.getSelectedJunkItems()?.run {
                    if (isNotEmpty()) {
                        listIterator(size).run {
                            while (hasPrevious()) {
                                sum += previous().mireRiaObject.size
                            }
                        }
                    }
                }
                screen.run {
                    debounce(
                        TallaLiaResultNavigator(
                            binding!!.divider,
                            binding!!.iconTwo,
                            binding!!.topLayout,
                            sum,
                            screen
                        )
                    )
                }
            }
        }
    }
}
