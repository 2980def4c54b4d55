package app.bigfile2

import android.os.Looper
import app.filemanager.MediaItem
import app.fileutil.FileAndroidUtil
import com.example.bigfile.BigFileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Deleting selected big files: their full paths reach the deletion, the files go, the category reloads. */
@RunWith(RobolectricTestRunner::class)
class BigFileDeleteTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun selectedFilesAreDeletedByPathAndTheirCategoryReloads() {
        val dir = File(context.getExternalFilesDir(null), "Movies").apply { mkdirs() }
        val kept = File(dir, "kept.mp4").apply { writeBytes(ByteArray(16)) }
        val chosen = File(dir, "holiday.mp4").apply { writeBytes(ByteArray(32)) }
        val manager = BigFileManagerImpl()
        val items = listOf(kept, chosen).map {
            BigfileMediaItem(MediaItem(it.name, it.length(), it.lastModified(), it.path, "content://media/external/video/media/1", 0), it == chosen)
        }
        val asked = mutableListOf<String>()

        // The manager publishes on the main thread, so the main looper runs while it works.
        val deleting = CoroutineScope(Dispatchers.IO).async {
            manager.deleteListFile(items.filter { it.isSelected }, context, BigFileRepository.VIDEO) { paths ->
                asked += paths
                paths.all { FileAndroidUtil.deleteFile(it, context) }
            }
        }
        while (!deleting.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        val result = runBlocking { deleting.await() }

        assertTrue(result)
        assertEquals(listOf(chosen.path), asked)
        assertFalse(chosen.exists())
        assertTrue(kept.exists())
        assertNotNull(manager.videoResult.value)
    }
}
