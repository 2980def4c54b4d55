package app.bigfile

import android.os.Looper
import app.bigfile2.BigFileManagerImpl
import app.filemanager.FileManagerItem
import app.filemanager.MediaItem
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder as SortType
import com.example.antivirus.applock.clean.functions.bigfilecleaner.SortOrder
import com.example.bigfile.BigFileRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A big-file list shows its own category, sorted by size, name or date both ways, and sums the selection. */
@RunWith(RobolectricTestRunner::class)
class ListBigFileSortTest {
    private fun item(name: String, size: Long, date: Long) = MediaItem(name, size, date, "/sdcard/Movies/$name", "content://media/external/video/media/$size", 0)

    private fun names(vm: ListBigFileViewModel, expected: List<String>): List<String> {
        repeat(500) {
            if (vm.files.value?.map { it.mediaFile.title } == expected) return expected
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        return vm.files.value.orEmpty().map { it.mediaFile.title }
    }

    @Test
    fun listIsSortedBySizeNameAndDateBothWays() {
        val manager = BigFileManagerImpl()
        manager.videoFiles.value = FileManagerItem(mutableListOf(item("b.mp4", 30, 1), item("c.mp4", 10, 3), item("a.mp4", 20, 2)), 60)
        manager.audioFiles.value = FileManagerItem(mutableListOf(item("song.mp3", 5, 1)), 5)
        val vm = ListBigFileViewModel(RuntimeEnvironment.getApplication(), manager, BigFileRepository.VIDEO)
        vm.files.observeForever {}
        vm.selectedSize.observeForever {}
        vm.allSelected.observeForever {}

        assertEquals(listOf("c.mp4", "a.mp4", "b.mp4"), names(vm, listOf("c.mp4", "a.mp4", "b.mp4")))
        vm.toggleSortOrder()
        assertEquals(listOf("b.mp4", "a.mp4", "c.mp4"), names(vm, listOf("b.mp4", "a.mp4", "c.mp4")))
        vm.setSortType(SortType.NAME)
        assertEquals(listOf("c.mp4", "b.mp4", "a.mp4"), names(vm, listOf("c.mp4", "b.mp4", "a.mp4")))
        vm.toggleSortOrder()
        assertEquals(listOf("a.mp4", "b.mp4", "c.mp4"), names(vm, listOf("a.mp4", "b.mp4", "c.mp4")))
        vm.setSortType(SortType.DATE)
        assertEquals(listOf("b.mp4", "a.mp4", "c.mp4"), names(vm, listOf("b.mp4", "a.mp4", "c.mp4")))

        vm.toggleSelection(vm.files.value!![0])
        vm.toggleSelection(vm.files.value!![2])
        assertEquals(40L, vm.selectedSize.value)
        vm.toggleSelectAll()
        assertEquals(60L, vm.selectedSize.value)
        vm.toggleSelectAll()
        assertEquals(0L, vm.selectedSize.value)
    }
}
