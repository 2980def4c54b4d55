package app.clipboard2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.room.Room
import app.imagecache.PreferencesHolder
import com.example.antivirus.applock.clean.database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Clipboard history: the current clip is saved once, deleting it also clears the system clip. */
@RunWith(RobolectricTestRunner::class)
class ClipboardHistoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val clipboard = context.getSystemService(ClipboardManager::class.java)

    @Before
    fun setUp() {
        // as MyApplication sets them up
        PreferencesHolder.preferences = context.getSharedPreferences("super_antivirus_pref", Context.MODE_PRIVATE)
        DatabaseHelper.instance = Room.databaseBuilder(context, DatabaseHelper::class.java, "super_antivirus_db").build()
        ClipboardState.manager = clipboard
    }

    @After
    fun tearDown() {
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
    }

    private fun saved() = runBlocking { DatabaseHelper.instance!!.getClipboardDao().findLatest() }

    @Test
    fun clipIsSavedOnceAndDeletingItClearsTheSystemClip() {
        clipboard.setPrimaryClip(ClipData.newPlainText("", "meet at 6"))
        runBlocking { ClipboardSaveContinuation(clipboard, context, null).invoke() }
        runBlocking { ClipboardSaveContinuation(clipboard, context, null).invoke() }

        val repository = ClipboardRepository()
        val item = runBlocking { repository.getItem(saved()!!.id) }!!
        assertEquals("meet at 6", item.content)

        runBlocking { repository.deleteItems(listOf(item)) }
        assertNull(saved())
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun nothingIsSavedWhenHistoryIsOffOrTheClipIsEmpty() {
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        runBlocking { ClipboardSaveContinuation(clipboard, context, null).invoke() }
        assertNull(saved())

        ClipboardState.setEnabled(false)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "secret"))
        runBlocking { ClipboardSaveContinuation(clipboard, context, null).invoke() }
        assertNull(saved())
    }
}
