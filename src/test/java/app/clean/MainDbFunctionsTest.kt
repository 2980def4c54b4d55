package app.clean

import androidx.room.Room
import app.clean.memory.DBAutoCleanScheduleFunction
import app.clean.memory.MemoryDatabaseFunctions
import app.clean.memory.TallaRixDatabaseFunctions
import app.data.TallaRixEntity
import app.database.AutoCleanSchedule
import app.database.IgnoreFileCleanEntity
import app.model.ScheduleItem
import app.process2.AppProcessInfo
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

/** The main database's cleaning tables through the DB function objects the other parts call. */
@RunWith(RobolectricTestRunner::class)
class MainDbFunctionsTest {
    private lateinit var db: DatabaseHelper

    @Before
    fun setUp() {
        // as MyApplication builds it
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DatabaseHelper::class.java, "super_antivirus_db")
            .fallbackToDestructiveMigration().build()
        DatabaseHelper.instance = db
    }

    @After
    fun tearDown() {
        db.close()
        DatabaseHelper.instance = null
    }

    @Test
    fun dueAutoCleanSlotIsTheEnabledScheduleInTheWindow() = runBlocking {
        val dao = db.getAutoCleanSchedulerDao()
        val morning = dao.insert(AutoCleanSchedule(0, 7, 30, true)).toInt()
        dao.insert(AutoCleanSchedule(0, 8, 0, false))
        dao.insert(AutoCleanSchedule(0, 23, 55, true))

        assertEquals(ScheduleItem(morning, 7, 30, true), DBAutoCleanScheduleFunction.selectSchedule(7, 25, 7, 35))
        // a disabled time is never due
        assertNull(DBAutoCleanScheduleFunction.selectSchedule(7, 55, 8, 5))
        assertNull(DBAutoCleanScheduleFunction.selectSchedule(9, 0, 10, 0))
        assertTrue(dao.existsAt(8, 0))
        dao.deleteById(morning)
        assertNull(DBAutoCleanScheduleFunction.selectSchedule(7, 25, 7, 35))
    }

    @Test
    fun scanResultsStayValidForTwoHours() = runBlocking {
        val app = AppProcessInfo("com.example.game", "Game")
        assertFalse(TallaRixDatabaseFunctions.isScanned(app.pkgName))
        TallaRixDatabaseFunctions.updateData(app)
        TallaRixDatabaseFunctions.updateData(app)
        assertTrue(TallaRixDatabaseFunctions.isScanned(app.pkgName))

        db.getCoolerDao().insert(TallaRixEntity("com.example.old", "Old", false, false, System.currentTimeMillis() - 2 * 60 * 60 * 1000 - 1))
        assertFalse(TallaRixDatabaseFunctions.isScanned("com.example.old"))

        MemoryDatabaseFunctions.updateData(app)
        assertTrue(MemoryDatabaseFunctions.isScanned(app.pkgName))
        assertFalse(MemoryDatabaseFunctions.isScanned("com.example.other"))
    }

    @Test
    fun junkIgnoreListKeepsOneRowPerAppOrPath() = runBlocking {
        val dao = db.getIgnoreFileCleanDao()
        dao.insertIgnoreFileClean(IgnoreFileCleanEntity(0, "HIDDEN_CACHE_APP", null, "com.example.game", 10))
        dao.insertIgnoreFileClean(IgnoreFileCleanEntity(0, "HIDDEN_CACHE_APP", null, "com.example.game", 20))
        dao.insertIgnoreFileClean(IgnoreFileCleanEntity(0, "OTHER_FILE", "/sdcard/a.log", null, 5))
        dao.insertIgnoreFileClean(IgnoreFileCleanEntity(0, "OTHER_FILE", "/sdcard/a.log", null, 5))
        // no key: nothing stored
        dao.insertIgnoreFileClean(IgnoreFileCleanEntity(0, "DOWNLOAD", null, null, 5))
        assertEquals(listOf("com.example.game", "/sdcard/a.log"), dao.getAll().map { it.pkgName ?: it.filePath })

        dao.deleteByPackageOrPath(listOf("com.example.game"), emptyList())
        assertEquals(listOf("/sdcard/a.log"), dao.getAll().map { it.filePath })
    }
}
