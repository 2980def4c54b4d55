package autoscan

import androidx.room.Room
import app.model.ScheduleItem
import com.example.antivirus.applock.clean.database.DatabaseHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
}
