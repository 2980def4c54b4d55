/*
 * Holds the ignored-file list for display. Each repository emission cancels the previous load and
 * starts a new mapping job on Dispatchers.Default, and that job's result lands in itemsData. The
 * selection flags are derived from the same list, so they follow every update set there.
 */
package app.tallalia.coroutines

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.junk.JunkFileCleaner
import app.junk.JunkFileCleanerImpl
import app.mireria.IgnoreFileCleanObject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class JunkFileIgnoreViewModel(application: Application) : BaseViewModel(application) {
    val repository: JunkFileCleaner = JunkFileCleanerImpl(application)
    val itemsData: MediatorLiveData<List<IgnoreFileCleanObject>> = MediatorLiveData()
    /**
     * Passed to every loader call, so it outlives individual loads.
     */
    val iconCache: HashMap<Int, Drawable> = hashMapOf()
    var cleanJob: Job? = null

    val itemsView: LiveData<List<IgnoreFileCleanObject>> = itemsData

    /**
     * For an empty list this is true, while anySelected is false.
     */
    val allSelected: LiveData<Boolean> = itemsView.map { items -> items.all { it.selected } }

    val anySelected: LiveData<Boolean> = itemsView.map { items -> items.any { it.selected } }

    init {
        // Repository entries reach itemsData through ignoreItemsLoader.
        itemsData.addSource(repository.cacheEntriesLiveData) { items ->
            // Only the latest emitted list keeps loading.
            cleanJob?.cancel()
            // Default keeps entity mapping off the main thread, and the loader switches back to
            // Main to set the value.
            cleanJob = viewModelScope.launch(Dispatchers.Default) { ignoreItemsLoader(items, application, this@JunkFileIgnoreViewModel) }
        }
    }
}
