package com.example.antivirus.applock.clean.functions.autoclean

import android.Manifest
import android.app.AppOpsManager
import android.os.Process
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.permission.AppStateHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sdk.core.awaitOffMain
import sdk.core.idleUntil

@RunWith(RobolectricTestRunner::class)
class AutoCleanActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = DatabaseHelper.instance!!.getAutoCleanSchedulerDao()

    private fun FragmentActivity.calendar(): View {
        idleUntil { calendarDialog()?.view != null }
        return calendarDialog()!!.requireView()
    }

    private fun FragmentActivity.calendarDialog() = supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments + it.childFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments } }
        .filterIsInstance<DialogFragment>().firstOrNull()

    private fun FragmentActivity.addTime(hour: Int, minute: Int) {
        findViewById<View>(android.R.id.content).findViewWithContentDescription(getString(R.string.auto_clean_add)).performClick()
        val calendar = calendar()
        calendar.findViewById<TimePicker>(R.id.dialog_clean_calendar_time_picker).apply { this.hour = hour; this.minute = minute }
        calendar.findViewById<View>(R.id.dialog_clean_calendar_ok_tv).performClick()
        idleUntil { calendarDialog() == null }
    }

    private fun View.findViewWithContentDescription(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.first()
    }

    /** The time picker needs storage and usage access. */
    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        AppStateHolder.refreshPermissions()
    }

    @Test
    fun aDailyTimeIsAddedOnceToggledAndDeleted() {
        // The grid's auto clean cell starts the activity (main graph action auto_clean_navigation).
        val activity = Robolectric.buildActivity(AutoCleanActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.cache_memory_app_empty_txt)?.isShown == true }

        activity.addTime(7, 30)
        idleUntil { activity.findViewById<TextView>(R.id.item_auto_clean_time_alarm_txt) != null }
        assertEquals("07:30", activity.findViewById<TextView>(R.id.item_auto_clean_time_alarm_txt).text.toString())
        assertTrue(awaitOffMain { dao.existsAt(7, 30) })

        // The same time again is refused: still one row.
        activity.addTime(7, 30)
        assertEquals(1, awaitOffMain { dao.getAll() }.let { live -> var n = -1; live.observeForever { n = it.size }; idleUntil { n >= 0 }; n })

        // Switching it off is stored.
        activity.findViewById<SwitchCompat>(R.id.item_auto_clean_setting_switch_clipping).performClick()
        idleUntil { awaitOffMain { dao.findActiveInRange(0, 0, 23, 59) } == null }

        // Edit mode shows the delete icon; confirming removes the time.
        activity.findViewById<View>(R.id.auto_clean_screen_btn_delete).performClick()
        idleUntil { activity.findViewById<View>(R.id.item_auto_clean_delete_img).isShown }
        activity.findViewById<View>(R.id.item_auto_clean_delete_img).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.dialog_scan_confirm_uninstall_txt).performClick()
        idleUntil { !awaitOffMain { dao.existsAt(7, 30) } }
        assertFalse(awaitOffMain { dao.existsAt(7, 30) })
        idleUntil { activity.findViewById<View>(R.id.cache_memory_app_empty_txt).isShown }
    }

    /** A rotation while the time picker shows drops the picker, whose listener is gone, without a crash. */
    @Test
    fun theTimePickerIsDroppedWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(AutoCleanActivity::class.java).setup()
        idleUntil { controller.get().findViewById<View>(R.id.cache_memory_app_empty_txt)?.isShown == true }
        controller.get().findViewById<View>(android.R.id.content).findViewWithContentDescription(app.getString(R.string.auto_clean_add)).performClick()
        controller.get().calendar()
        controller.recreate()
        idleUntil { controller.get().calendarDialog() == null }
        assertNull(controller.get().calendarDialog())
    }
}
