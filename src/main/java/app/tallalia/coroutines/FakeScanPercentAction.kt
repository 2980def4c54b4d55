/*
 * Every second, posts 0, 10, … 90 to the view model's selectedCount, and stops at 90 after about
 * ten seconds.
 */
package app.tallalia.coroutines

import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import kotlinx.coroutines.delay

class FakeScanPercentAction(val viewModel: JunkFileCleanerViewModel) {
    suspend fun run() {
        for(i in 0 until 10){
            delay(1000)
            viewModel.selectedCount.value = (10*i)
        }
    }
}
