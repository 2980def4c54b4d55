package autoclean

import android.os.Looper
import androidx.room.Room
import app.clean.memory.DBAutoCleanScheduleFunction
import app.model.ScheduleItem
import com.example.antivirus.applock.clean.database.DatabaseHelper
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf

/** Auto-clean schedules: add a daily time (once per time), toggle, delete, list; the runner's due slot follows. */
@RunWith(RobolectricTestRunner::class)
class AutoCleanManagerTest {
    @Before
    fun setUp() {
        DatabaseHelper.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DatabaseHelper::class.java, "super_antivirus_db")
            .fallbackToDestructiveMigration().allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
    }

    @Test
    fun addToggleDeleteSchedules() = runBlocking {
        val manager = AutoCleanManagerImpl()
        val live = manager.getMediaItems()
        var shown: List<ScheduleItem> = emptyList()
        live.observeForever { shown = it }

        assertTrue(manager.isMediaItemSelected(ScheduleItem(0, 21, 15, true)))
        assertTrue(manager.isMediaItemSelected(ScheduleItem(0, 6, 45, true)))
        // the same time again is refused
        assertFalse(manager.isMediaItemSelected(ScheduleItem(0, 21, 15, true)))

        fun settle() { for (i in 0 until 20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        settle()
        assertEquals(listOf(6 to 45, 21 to 15), shown.map { it.hour to it.minute })
        val evening = shown.first { it.hour == 21 }
        assertTrue(DBAutoCleanScheduleFunction.selectSchedule(21, 10, 21, 20) != null)

        manager.addMediaItem(ScheduleItem(evening.id, 21, 15, false))
        settle()
        assertFalse(shown.first { it.id == evening.id }.enable)
        assertNull(DBAutoCleanScheduleFunction.selectSchedule(21, 10, 21, 20))

        manager.removeMediaItem(evening)
        settle()
        assertEquals(listOf(6 to 45), shown.map { it.hour to it.minute })
    }
}
