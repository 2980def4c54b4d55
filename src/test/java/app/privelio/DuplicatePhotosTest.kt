package app.privelio

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.room.Room
import app.filemanager.MediaItem
import app.repositories.ScanningState
import com.example.antivirus.applock.clean.database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Similar photos are grouped by colour histogram, their features cached, and the chosen ones deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DuplicatePhotosTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dir by lazy { File(context.getExternalFilesDir(null), "DCIM").apply { mkdirs() } }

    @Before
    fun setUp() {
        // as MyApplication builds it
        DatabaseHelper.instance = Room.databaseBuilder(context, DatabaseHelper::class.java, "super_antivirus_db").build()
    }

    @After
    fun tearDown() {
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
    }

    private fun photo(name: String, color: Int): MediaItem {
        val file = File(dir, name)
        val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return MediaItem(name, file.length(), file.lastModified(), file.path, "content://media/external/images/media/$name", 0)
    }

    @Test
    fun similarPhotosAreGroupedAndTheSelectedOnesDeleted() {
        val red1 = photo("red1.png", Color.RED)
        val red2 = photo("red2.png", Color.RED)
        val blue = photo("blue.png", Color.BLUE)

        runBlocking { PriveLioFilterCoroutine(listOf(red1, blue, red2))(this) }
        shadowOf(Looper.getMainLooper()).idle()

        val done = PriveLioManagerImpl.photoLive.value!!
        assertEquals(ScanningState.DONE, done.scanningState)
        val groups = done.priveLioMap.values.toList()
        assertEquals(1, groups.size)
        assertEquals(setOf(red1.path, red2.path), groups[0].map { it.mediaFile.path }.toSet())
        // the features of all three photos are cached in image_struct_entity_table
        val cached = runBlocking { DatabaseHelper.instance!!.getImageStructDao().getAll() }.map { it.imgPath }.toSet()
        assertEquals(setOf(red1.path, red2.path, blue.path), cached)

        val chosen = groups[0].first { it.mediaFile.path == red2.path }
        val asked = mutableListOf<String>()
        val deleted = runBlocking {
            PriveLioManagerImpl.deletePhotos(context, listOf(chosen)) { paths -> asked += paths; paths.all { File(it).delete() } }
        }

        assertEquals(true, deleted)
        assertEquals(listOf(red2.path), asked)
        assertFalse(File(red2.path).exists())
        assertTrue(File(red1.path).exists())
        val left = PriveLioManagerImpl.photoLive.value!!.priveLioMap.values.flatten().map { it.mediaFile.path }
        assertEquals(listOf(red1.path), left)
    }
}
