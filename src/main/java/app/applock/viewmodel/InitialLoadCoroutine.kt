/*
 * Converts a repository list into view items off the main thread, publishes it, and on the first
 * load may show a one-time intruder selfie prompt. The conversion runs through
 * ManagerConvertListItems on Dispatchers.Default. Once it finishes, loading is cleared and
 * mediatorItems receives the new list. After a further 500 ms it checks firstRun. When access is
 * not granted and the stored preference flag is unset, it fires selfiePrompt and saves the flag,
 * so later loads skip the prompt.
 */
package app.applock.viewmodel

import app.imagecache.PreferencesHolder
import app.model.AppLockItem
import app.permission.AppStateHolder
import app.util.CoroutineDelay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class InitialLoadCoroutine(
    private val viewModel: AppLockManagerViewModel,
    items: List<AppLockItem>
) {
    private val items = items

    /**
     * Defined as a CoroutineScope extension so that isActive refers to the job ChangeObserver
     * launched; once a newer emission cancels that job, this run returns without writing LiveData.
     */
    suspend fun CoroutineScope.run() {
        viewModel.apply {
            // Convert items models
            val convertedList = withContext(Dispatchers.Default) {
                ManagerConvertListItems(viewModel = this@apply, items = this@InitialLoadCoroutine.items)()
            }
            // Return if scope is not active
            if (!this@run.isActive) return
            // Update visible items
            loading.value = false
            mediatorItems.value = convertedList

            CoroutineDelay.delay(500)
            // Only on the first load
            if (firstRun) {
                // If app has permission don't do anything
                if (!AppStateHolder.isAccessGranted()) {
                    val sharedPreferences = PreferencesHolder.preferences
                    val alertShown = sharedPreferences.getBoolean("IS_FIRST_TIME_TO_SHOW_SELFIE_INTRUDER", false)
                    if (!alertShown) {
                        selfiePrompt.setValue(true)
                        PreferencesHolder.preferences.edit().putBoolean("IS_FIRST_TIME_TO_SHOW_SELFIE_INTRUDER", true).apply()
                    }
                }
                // Cleared whether or not the prompt was shown, so no later emission repeats the
                // access check.
                firstRun = false
            }
        }
    }
}
