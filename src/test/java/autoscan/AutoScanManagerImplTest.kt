package autoscan

import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.autoscan.screens.AutoScanActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import app.model.ScheduleItem
import com.example.antivirus.applock.clean.database.DatabaseHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.core.awaitOffMain
import sdk.core.idleUntil

@RunWith(RobolectricTestRunner::class)
class AutoScanManagerImplTest {
    private val manager = AutoScanManagerImpl()

    @Before
    fun setUp() {
        // As MyApplication opens the main database.
        DatabaseHelper.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DatabaseHelper::class.java, "super_antivirus_db")
            .fallbackToDestructiveMigration().build()
    }

    @After
    fun tearDown() {
        DatabaseHelper.instance!!.close()
        DatabaseHelper.instance = null
    }

    @Test
    fun dailyScanTimesAreAddedOncePerTimeToggledAndDeleted() {
        val schedules = manager.getMediaItems().apply { observeForever { } }

        assertTrue(awaitOffMain { manager.isMediaItemSelected(ScheduleItem(0, 8, 30, true)) })
        assertFalse(awaitOffMain { manager.isMediaItemSelected(ScheduleItem(0, 8, 30, true)) })
        idleUntil { schedules.value?.size == 1 }
        val stored = schedules.value!!.single()
        assertEquals(listOf(8, 30, 1), listOf(stored.hour, stored.minute, if (stored.enable) 1 else 0))

        awaitOffMain { manager.addMediaItem(ScheduleItem(stored.id, 8, 30, false)) }
        idleUntil { schedules.value?.single()?.enable == false }
        assertFalse(schedules.value!!.single().enable)

        awaitOffMain { manager.removeMediaItem(stored) }
        idleUntil { schedules.value?.isEmpty() == true }
        assertEquals(emptyList<ScheduleItem>(), schedules.value)
    }

    private val dao get() = DatabaseHelper.instance!!.getAutoScanSchedulerDao()

    private fun FragmentActivity.calendarDialog() = supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments + it.childFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments } }
        .filterIsInstance<DialogFragment>().firstOrNull()

    /** The add button opens the time picker; OK stores the time. */
    private fun FragmentActivity.addTime(hour: Int, minute: Int) {
        val found = ArrayList<View>()
        findViewById<View>(android.R.id.content).findViewsWithText(found, getString(R.string.auto_scan_add), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.first().performClick()
        idleUntil { calendarDialog()?.view != null }
        val calendar = calendarDialog()!!.requireView()
        calendar.findViewById<TimePicker>(R.id.dialog_scan_calendar_time_picker).apply { this.hour = hour; this.minute = minute }
        calendar.findViewById<View>(R.id.dialog_scan_calendar_ok_tv).performClick()
        idleUntil { calendarDialog() == null }
    }

    @Test
    fun onTheAutoScanScreenADailyTimeIsAddedToggledAndDeleted() {
        // The grid's auto scan cell starts the activity (main graph action action_main_screen_to_auto_scan_navigation).
        val activity = Robolectric.buildActivity(AutoScanActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.cache_memory_app_empty_txt)?.isShown == true }

        activity.addTime(7, 30)
        idleUntil { activity.findViewById<TextView>(R.id.item_auto_scan_time_alarm_txt) != null }
        assertEquals("07:30", activity.findViewById<TextView>(R.id.item_auto_scan_time_alarm_txt).text.toString())
        assertTrue(awaitOffMain { dao.existsAt(7, 30) })

        // Switching it off is stored.
        activity.findViewById<SwitchCompat>(R.id.item_auto_scan_setting_switch_clipping).performClick()
        idleUntil { awaitOffMain { dao.findActiveInRange(0, 0, 23, 59) } == null }

        // Edit mode shows the delete icon; confirming removes the time.
        activity.findViewById<View>(R.id.auto_scan_screen_btn_delete).performClick()
        idleUntil { activity.findViewById<View>(R.id.item_auto_scan_delete_img).isShown }
        activity.findViewById<View>(R.id.item_auto_scan_delete_img).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_scan_confirm_uninstall_txt).performClick()
        idleUntil { !awaitOffMain { dao.existsAt(7, 30) } }
        assertFalse(awaitOffMain { dao.existsAt(7, 30) })
        idleUntil { activity.findViewById<View>(R.id.cache_memory_app_empty_txt).isShown }
    }

    /** A rotation while the time picker shows drops the picker, whose listener is gone, without a crash. */
    @Test
    fun theTimePickerIsDroppedWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(AutoScanActivity::class.java).setup()
        idleUntil { controller.get().findViewById<View>(R.id.cache_memory_app_empty_txt)?.isShown == true }
        val found = ArrayList<View>()
        controller.get().findViewById<View>(android.R.id.content).findViewsWithText(found, controller.get().getString(R.string.auto_scan_add), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.first().performClick()
        idleUntil { controller.get().calendarDialog()?.view != null }
        controller.recreate()
        idleUntil { controller.get().calendarDialog() == null }
        assertNull(controller.get().calendarDialog())
    }
}
