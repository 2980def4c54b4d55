package app.junk

import android.os.Bundle
import android.os.Environment
import android.os.Looper
import androidx.room.Room
import app.base.BaseActivity
import app.database.IgnoreFileCleanEntity
import com.example.antivirus.applock.clean.ScanStatus
import com.example.antivirus.applock.clean.database.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Junk scan of the shared storage and the clean that deletes what was selected. */
@RunWith(RobolectricTestRunner::class)
class JunkScanAndCleanTest {
    /** A screen of the app to hand the deletion to (BaseActivity.sendRequestDeleteFiles). */
    class HostActivity : BaseActivity() {
        override fun setupContent(savedInstanceState: Bundle?) {}
    }

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var root: File

    @Before
    fun setUp() {
        DatabaseHelper.instance = Room.databaseBuilder(context, DatabaseHelper::class.java, "super_antivirus_db")
            .fallbackToDestructiveMigration().build()
        root = Environment.getExternalStorageDirectory()
    }

    @After
    fun tearDown() {
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
    }

    private fun file(path: String, text: String = "x", dir: File = root) = File(dir, path).apply { parentFile!!.mkdirs(); writeText(text) }
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    private fun paths(info: JunkFileScanInfo, type: JunkFileType) =
        info.junkFileMap[type].orEmpty().map { it.file.name }.sorted()

    @Test
    fun scanFindsJunkAndCleanDeletesTheSelection() = runBlocking {
        val emptyDir = File(root, "Old/empty").apply { mkdirs() }
        val log = file("Old/app.log", "log line")
        val tmp = file("Work/cache.tmp")
        file("Work/keep.txt")
        val hiddenLog = file(".hidden/trace.log")
        val download = file("setup.bin", "0123456789", downloads)
        val ignored = file("ignored.zip", dir = downloads)
        val cleaner = JunkFileCleanerImpl(context)
        DatabaseHelper.instance!!.getIgnoreFileCleanDao()
            .insertIgnoreFileClean(IgnoreFileCleanEntity(0, JunkFileType.DOWNLOAD.name, ignored.absolutePath, null, 1))

        val info = cleaner.fetchScanInfo()

        assertEquals(ScanStatus.DONE, info.scanningState)
        assertEquals(listOf("empty"), paths(info, JunkFileType.EMPTY_FOLDER))
        assertEquals(listOf("app.log", "cache.tmp"), paths(info, JunkFileType.OTHER_FILE))
        assertEquals(listOf("setup.bin"), paths(info, JunkFileType.DOWNLOAD))
        assertEquals(10L, info.junkFileMap[JunkFileType.DOWNLOAD]!![0].size)

        // the user keeps cache.tmp and cleans the rest
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val selected = listOf(emptyDir, log, download)
        // the clean ends by starting a new scan on the main thread, so it runs off it here
        val clean = CoroutineScope(Dispatchers.IO).async {
            cleaner.cleanFilesWithConfirmation(selected) { host.sendRequestDeleteFiles(it) }
        }
        while (!clean.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        clean.await()

        selected.forEach { assertFalse(it.path, it.exists()) }
        assertTrue(tmp.exists())
        assertTrue(hiddenLog.exists())
        assertTrue(ignored.exists())
        val rescan = cleaner.fetchScanInfo()
        assertEquals(listOf("cache.tmp"), paths(rescan, JunkFileType.OTHER_FILE))
        assertEquals(emptyList<String>(), paths(rescan, JunkFileType.DOWNLOAD))
    }

    @Test
    fun ignoreListAddAndRemove() = runBlocking {
        val log = file("a/b.log")
        val cleaner = JunkFileCleanerImpl(context)
        // "delete" from the result list puts the file on the ignore list; it stays on disk
        cleaner.deleteJunkFile(JunkFileType.OTHER_FILE, log)
        assertTrue(log.exists())
        assertEquals(emptyList<String>(), paths(cleaner.fetchScanInfo(), JunkFileType.OTHER_FILE))

        cleaner.addToWhitelist(emptyList(), listOf(log.absolutePath))
        assertEquals(listOf("b.log"), paths(cleaner.fetchScanInfo(), JunkFileType.OTHER_FILE))
    }
}
