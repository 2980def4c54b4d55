/*
 * Cleans the junk items that are selected and reports progress through the view model's
 * categoryCount. Items with a file go to the junk scanner as one list, and deletion is confirmed
 * through the activity's sendRequestDeleteFiles. Hidden app caches are then cleaned one app at a
 * time through the app manager. Before each app, the view model is registered again as the
 * activity's lifecycle observer and a timeout job is restarted. Progress is held at 99 until the
 * end, and then 100 and noJunkEvent are posted.
 */
package app.tallalia.coroutines

import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.junk.JunkFileType
import app.mireria.ParentJunkItem
import app.mireria.getSelectedJunkItems
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class StartCleaningJunkFileAction(
    private val files: List<ParentJunkItem>,
    val viewModel: JunkFileCleanerViewModel,
    private val callback: BaseActivity
) {
    suspend fun CoroutineScope.run() {
        val list = files.getSelectedJunkItems()
        if (list.isEmpty()) {
            return
        }
        var completedJobs = 0
        var otherJunkPercent = 0
        val cacheAppJunkList = list.filter { it.groupName == JunkFileType.HIDDEN_CACHE_APP }
        val junkList = list.filter { it.groupName != JunkFileType.HIDDEN_CACHE_APP }

        val otherJunkFiles = junkList.filter { it.mireRiaObject.file != null }.map { it.mireRiaObject.file!! }

        if (otherJunkFiles.isNotEmpty()) {
            viewModel.junkScanner.cleanFilesWithConfirmation(otherJunkFiles, CleanBatchAction(callback)::invoke)
            // The share counts every non-cache item, including those with no file, using integer
            // division: 3 of 4 items gives 300/4 = 75.
            otherJunkPercent = (junkList.size * 100) / list.size
            // 100 is kept for the last step, so a run made only of files shows 99 here.
            if (otherJunkPercent == 100) {
                viewModel.categoryCount.postValue(99)
            } else {
                viewModel.categoryCount.postValue(otherJunkPercent)
            }
        }
        if (cacheAppJunkList.isNotEmpty()) {
            cacheAppJunkList.forEach { item ->
                if (!this.isActive) return@forEach
                val appEntity =  item.mireRiaObject.appEntity ?: return@forEach
                // Lifecycle observers have to be changed on the main thread, so the call switches
                // to Main.
                withContext(Dispatchers.Main){
                    RegisterLifecycleObserverAction(callback,viewModel).invoke()
                }
                // Only one timeout job is kept. It runs in viewModelScope, so it is not cancelled
                // with this scope.
                viewModel.resumeJob?.cancel()
                viewModel.resumeJob = viewModel.viewModelScope.launch { finishActivityTimeout(10000) }
                // await for this app cleanup result
                viewModel.appManager.requestCleanup(
                    this@StartCleaningJunkFileAction.callback,
                    appEntity
                )
                delay(100)
                completedJobs += 1
                // Cache progress is added to the file share. With 4 items, 3 of them files (75),
                // the first app gives 100/4 + 75 = 100, which is posted as 99.
                val percent = ((completedJobs * 100) / list.size) + otherJunkPercent
                if (percent == 100) {
                    viewModel.categoryCount.postValue(99)
                } else {
                    viewModel.categoryCount.postValue(percent)
                }
            }
        }

        // On cancellation, neither 100 nor noJunkEvent is posted.
        if (!this.isActive) return
        viewModel.categoryCount.postValue(99)
        delay(1000)
        viewModel.categoryCount.postValue(100)
        viewModel.noJunkEvent.postValue(true)
    }

    class CleanBatchAction(private val state: BaseActivity){
        suspend operator fun invoke(batch : List<String>) = state.sendRequestDeleteFiles(batch)
    }
    /**
     * Removing the view model before adding it registers it afresh for each app instead of leaving
     * the old registration.
     */
    class RegisterLifecycleObserverAction(private val activity : BaseActivity,private val viewModel: JunkFileCleanerViewModel){
        operator fun invoke(){
            activity.lifecycle.removeObserver(viewModel)
            activity.lifecycle.addObserver(viewModel)
        }
    }
}
