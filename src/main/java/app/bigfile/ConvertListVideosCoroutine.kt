package app.bigfile

import app.bigfile2.BigfileMediaItem
import app.filemanager.FileManagerItem
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder as SortType
import java.text.Collator
import com.example.antivirus.applock.clean.functions.bigfilecleaner.SortOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

fun ListBigFileViewModel.convertListVideosCoroutine(videoLoader: FileManagerItem, sortType: SortType, sortOrder: SortOrder): suspend CoroutineScope.() -> Unit = {
    val listFileNew = mutableListOf<BigfileMediaItem>()
    // transform from manager to adapter

    val listFileOld = files.value ?: emptyList()
    videoLoader.mediaFiles.forEach { mediaFile ->
        var bigFile: BigfileMediaItem? = null
        // Matching by path keeps an earlier selection; the new media file replaces the old one, so
        // a changed size or date is not kept.
        for (file in listFileOld) {
            if (file.mediaFile.path == mediaFile.path){
                bigFile = file.copy(mediaFile = mediaFile)
                break
            }
        }
        // Files not already listed start unselected.
        bigFile?.let {
            listFileNew.add(it)
        }?: listFileNew.add(BigfileMediaItem(mediaFile, false))
    }
    val list = when (sortType) {
        // The sorts return new stable lists, so ties keep the manager's order.
        SortType.DATE -> if (sortOrder == SortOrder.ASC) listFileNew.sortedBy { it.mediaFile.modified } else listFileNew.sortedByDescending { it.mediaFile.modified }
        SortType.NAME -> compareBy<BigfileMediaItem, String>(Collator.getInstance()) { it.mediaFile.title }.let { if (sortOrder == SortOrder.ASC) listFileNew.sortedWith(it) else listFileNew.sortedWith(it.reversed()) }
        SortType.SIZE -> if (sortOrder == SortOrder.ASC) listFileNew.sortedBy { it.mediaFile.size } else listFileNew.sortedByDescending { it.mediaFile.size }
    }
    // publish the result on the main thread unless the scope was cancelled
    if (isActive) {
        // Files and loading are LiveData values, which must be set on the main thread. Both change
        // in one step.
        withContext(Dispatchers.Main){
            loading.value = false
            files.value = list
        }
    }
}
