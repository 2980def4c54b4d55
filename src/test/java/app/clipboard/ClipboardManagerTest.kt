package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.base.ConfirmDialogFragment
import app.clipboard2.ClipboardState
import app.imagecache.PreferencesHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.core.idleUntil

/** Clipboard manager from the grid: the current clip is saved on focus, listed, deleted; history can be turned off. */
@RunWith(RobolectricTestRunner::class)
class ClipboardManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val clipboard = app.getSystemService(ClipboardManager::class.java)

    @Before
    fun setUp() {
        DatabaseHelper.instance = Room.inMemoryDatabaseBuilder(app, DatabaseHelper::class.java).allowMainThreadQueries().build()
        PreferencesHolder.preferences = app.getSharedPreferences("super_antivirus_pref", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
    }

    private fun startScreen(): ClipboardActivity =
        Robolectric.buildActivity(ClipboardActivity::class.java, Intent(app, ClipboardActivity::class.java)).setup().get()

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> ClipboardActivity.shown(): T? =
        all(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

    @Test
    fun clipIsSavedOnFocusListedAndDeleted() {
        clipboard.setPrimaryClip(ClipData.newPlainText("", "meet at 6"))
        val activity = startScreen()
        activity.onWindowFocusChanged(true)

        val list = activity.findViewById<RecyclerView>(R.id.clipboard_list_rv)
        idleUntil { list.childCount == 1 }
        assertEquals("meet at 6", list.getChildAt(0).findViewById<TextView>(R.id.item_clipboard_content).text.toString())
        // focusing again with the same clip saves nothing new
        activity.onWindowFocusChanged(true)

        val delete = activity.findViewById<TextView>(R.id.clipboard_delete_btn)
        assertFalse(delete.isEnabled)
        list.getChildAt(0).findViewById<View>(R.id.item_clipboard_check_box).performClick()
        idleUntil { delete.isEnabled }
        delete.performClick()

        idleUntil { list.adapter!!.itemCount == 0 }
        assertEquals(null, runBlocking { DatabaseHelper.instance!!.getClipboardDao().findLatest() })
        // the deleted text was the system clip, so that is cleared too
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun turningHistoryOffAsksFirstAndStopsSaving() {
        val activity = startScreen()
        activity.findViewById<View>(R.id.btn_setting).performClick()
        // the settings menu, then its entry
        idleUntil { activity.shown<app.ui.layout.SettingMoreDialog>() != null }
        activity.shown<app.ui.layout.SettingMoreDialog>()!!.binding.titleTxt.performClick()
        idleUntil { activity.findViewById<View>(R.id.clipboard_screen_setting_switch_clipping) != null }
        val switch = activity.findViewById<SwitchCompat>(R.id.clipboard_screen_setting_switch_clipping)
        assertEquals(true, switch.isChecked)
        switch.performClick()
        idleUntil { activity.shown<ConfirmDialogFragment>()?.dialog?.isShowing == true }
        (activity.shown<ConfirmDialogFragment>()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !ClipboardState.isEnabled() }
        assertFalse(switch.isChecked)
    }
}
