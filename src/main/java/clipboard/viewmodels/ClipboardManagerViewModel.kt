package clipboard.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.basefragment.CacheBaseFragment
import app.model.ClipboardItem
import clipboard.ClipboardViewItem
import com.example.antivirus.applock.clean.ScanStatus
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClipboardManagerViewModel : CacheBaseFragment() {
    val scanState = MutableLiveData(ScanStatus.SCANNING)
    val itemsLiveData = MediatorLiveData<List<ClipboardViewItem>>()
    val hasItems: LiveData<Boolean>

    val checkState: LiveData<CheckState>
    val hasChecked: LiveData<Boolean>
    var deleteJob : Job? = null

    init {
        itemsLiveData.addSource(cache.getItemsLive()) {
            viewModelScope.launch { loadClipboardItems(itemsLiveData.value, it) }
        }
        hasItems = itemsLiveData.map {
            it.isNotEmpty()
        }

        checkState = itemsLiveData.map {
            when {
                // all() is true on an empty list, so no items gives ALL_CHECK.
                it.all { it.checked } -> CheckState.ALL_CHECK
                it.any { it.checked } -> CheckState.SOME
                else -> CheckState.NO_CHECK
            }
        }
        hasChecked = itemsLiveData.map {
            it.any { it.checked }
        }
    }

    var checkJob: Job? = null

    /**
     * Sets the checked flag of all items depending on the current check state.
     */
    suspend fun checkAllItem() {
        // The list is built on Dispatchers.Default but assigned back in the caller's context.
        // LiveData.value must be set on the main thread, so call this from there.
        itemsLiveData.value = withContext(Dispatchers.Default) {
            // Anything short of all checked checks all; all checked unchecks all.
            val checked = checkState.value != CheckState.ALL_CHECK
            // With no current list, the result is null and is published as null.
            itemsLiveData.value?.map {
                // Items already in the target state are reused, so only changed entries get new
                // instances.
                if (it.checked != checked) {
                    it.copy(checked = checked)
                } else {
                    it
                }
            }
        }
    }

    /**
     * Handles the click event for checking all items.
     */
    fun onClickedCheckAll() {
        viewModelScope.launch {
            checkAllItem()
        }
    }

    suspend fun onClickedDelete() {
        itemsLiveData.value?.let { items ->
            items.filter { it.checked }
                .map { it.clipboardItem }
                .let { items ->
                    cache.deleteItems(items)
                }
        }
    }

    /**
     * Loads the clipboard items based on the provided current items and new items.
     *
     * @param currentItems The current list of clipboard view items.
     * @param newItems The new list of clipboard items.
     */
    suspend fun loadClipboardItems(
        currentItems : List<ClipboardViewItem>?,
        newItems: List<ClipboardItem>
    ) {
        val items = withContext(Dispatchers.Default) {
            convertList(currentItems,newItems)
        }
        // The scan state becomes DONE before the new list is published.
        scanState.value = ScanStatus.DONE
        itemsLiveData.value = items
    }
    private fun convertList(
        currentItems : List<ClipboardViewItem>?,
        newItems : List<ClipboardItem>
    ) : List<ClipboardViewItem> {
        val items = ArrayList<ClipboardViewItem>()
        // With no current list, every item starts unchecked.
        if (currentItems == null) {
            items.addAll(newItems.map {
                ClipboardViewItem(it, false)
            })
        } else {
            for (newItem in newItems) {
                // The checked state is kept by matching id. The order follows newItems, and
                // items missing from newItems are dropped.
                val currentItem = currentItems.firstOrNull {
                    it.clipboardItem.id == newItem.id
                }
                if (currentItem == null) {
                    items.add(ClipboardViewItem(newItem, false))
                } else {
                    items.add(currentItem)
                }
            }
        }

        return items
    }


}
