/*
 * Callback that has the cleaning screen's view model clean its next item, only when a base
 * activity exists.
 */
package app.appmanager.screens

import com.example.antivirus.applock.clean.functions.appmanager.screens.CacheMemoryCleaningScreen

class ClearSelectedAction(private val screen: CacheMemoryCleaningScreen) : Function0<Unit> {
    override fun invoke() {
        screen.getBaseActivity()?.let { screen.viewModel.cleanNextItem(it) }
    }
}
