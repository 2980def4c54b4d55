/*
 * Holds one category of large files for a list screen and derives selection state from that list.
 * The constructor's repository value picks which BigFileManager result feeds the list. That
 * result, the sort order and the sort type are all sources of the files mediator, and allSelected,
 * selectedSize and empty are mapped from files. Selection changes replace files with a new list of
 * copied items instead of editing items in place, so every mapped value recomputes. refresh reads
 * the current source, order and type, and runs the conversion on Dispatchers.Default only when all
 * three are present.
 */
package app.bigfile

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.base.BaseActivity
import app.bigfile2.BigFileManager
import app.bigfile2.BigfileMediaItem
import app.filemanager.FileManagerItem
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder as SortType
import com.example.antivirus.applock.clean.functions.bigfilecleaner.SortOrder
import com.example.bigfile.BigFileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ListBigFileViewModel constructor(
    val application: Application, val bigFileManager: BigFileManager,
    val bigFileType: BigFileRepository
) : ViewModel() {
    val files: MediatorLiveData<List<BigfileMediaItem>> =
        MediatorLiveData<List<BigfileMediaItem>>()

    var job: Job? = null
    lateinit var listFiles: LiveData<FileManagerItem?>
    val allSelected: LiveData<Boolean>
    val selectedSize: LiveData<Long>
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean>
    val sortOrder: MutableLiveData<SortOrder> =
        MutableLiveData<SortOrder>(SortOrder.ASC)
    val sortType: MutableLiveData<SortType> =
        MutableLiveData<SortType>(SortType.SIZE)

    init {
        listFiles = when (bigFileType) {
            BigFileRepository.DOCUMENT -> bigFileManager.documentResult
            BigFileRepository.PHOTO -> bigFileManager.photoResult
            BigFileRepository.OTHER -> bigFileManager.otherResult
            BigFileRepository.VIDEO -> bigFileManager.videoResult
            BigFileRepository.AUDIO -> bigFileManager.audioResult
        }
        // The mapped values below follow files alone, so they change only when files itself gets a
        // new value, not when a source changes.
        this.files.addSource(listFiles, AppInfo(this, 0))
        this.files.addSource(sortOrder, AppInfo(this, 1))
        this.files.addSource(sortType, AppInfo(this, 2))
        this.allSelected = Transformations.map(
            files,
            AllSelectedMapper()
        )
        this.selectedSize = Transformations.map(files, SelectedSizeMapper())
        this.empty = Transformations.map(files, EmptyListMapper())
    }

    suspend fun refresh() {
        // loading is set to true only while it has never held a value, so a false or true already
        // stored is left alone here.
        if (loading.getValue() == null) {
            loading.setValue(true)
        }
        val value: FileManagerItem? = listFiles.getValue()
        val value2: SortOrder? = sortOrder.getValue()
        val value3: SortType? = sortType.getValue()

        // If any of the three values is still null, refresh returns without converting and leaves
        // loading as it is.
        if (value != null && value2 != null && value3 != null) {
            withContext(Dispatchers.Default) {
                convertListVideosCoroutine(value, value3, value2).invoke(this)
            }

        }
    }

    fun toggleSortOrder() {
        val sortOrder = this.sortOrder.getValue()
        // A null current order is treated as not ASC, so it becomes ASC.
        this.sortOrder.setValue(if (sortOrder == SortOrder.ASC) SortOrder.DESC else SortOrder.ASC)
    }


    /**
     * Returns the number of selected items only when deleteListFile reports true. A null list
     * or a refused request returns 0.
     */
    suspend fun deleteFile(activity: BaseActivity): Int {
        val items = files.getValue()
        if (items == null) {
            return 0
        } else {
            // Only selected items go to deleteListFile, and the activity's delete request is
            // passed in as the callback it may call.
            val videoFiles = items.filter { it.isSelected }
            return if (bigFileManager.deleteListFile(videoFiles, application, bigFileType,
                      { activity.sendRequestDeleteFiles(it) })
            ) videoFiles.size else 0

        }
    }

    fun toggleSelection(item: BigfileMediaItem?) {
        val value: List<BigfileMediaItem>? = files.getValue()
        if (value != null) {
            // indexOf matches by equals, so a null item or one not in the list leaves files
            // unchanged.
            val indexOf = value.indexOf(item)
            if (indexOf != -1) {
                val toggled = value[indexOf].copy(
                    isSelected = !value[indexOf].isSelected
                )
                // A fresh list is set so observers get a new value and the mappers run again.
                val list = ArrayList(value)
                list[indexOf] = toggled
                files.setValue(list)
            }
        }
    }

    fun toggleSelectAll() {
        val value: List<BigfileMediaItem>? = files.getValue()
        if (value != null && !value.isEmpty()) {
            // The target state is the opposite of allSelected, where null counts as false. If
            // every item is selected, all are cleared. Otherwise all are selected, and items
            // already in the target state are kept as they are.
            val z = !(allSelected.getValue() ?: false)
            val select = value.map {
                if (it.isSelected != z) it.copy(
                    isSelected = z
                ) else it
            }
            files.setValue(select)
        }
    }

    fun setSortType(sortOrder: SortType?) {
        this.sortType.setValue(sortOrder)
    }

    private class EmptyListMapper :
        Function<List<BigfileMediaItem>, Boolean> {
        override fun apply(list: List<BigfileMediaItem>?): Boolean {
            // A null list gives false, so empty is true only for a list that exists and has no
            // items.
            return if (list == null) false else list.isEmpty()
        }
    }

    private class AllSelectedMapper : Function<List<BigfileMediaItem>, Boolean> {
        override fun apply(list: List<BigfileMediaItem>?): Boolean {
            // An empty list counts as all selected, while null gives false. For three items with
            // one unselected, the result is false.
            return if (list == null) false else !(list.isNotEmpty() && list.any { !it.isSelected })
        }
    }

    private class SelectedSizeMapper : Function<List<BigfileMediaItem>, Long> {
        override fun apply(list: List<BigfileMediaItem>?): Long {
            if (list == null) {
                return 0L
            }
            var i2 = 0L
            for (appLockItem: BigfileMediaItem in list) {
                // For selected sizes 100 and 250 and an unselected 400, the total is 350.
                i2 += if (appLockItem.isSelected) appLockItem.mediaFile.size else 0L
            }
            return i2
        }
    }
}
