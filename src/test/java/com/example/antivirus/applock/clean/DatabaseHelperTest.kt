package com.example.antivirus.applock.clean

import androidx.room.Room
import app.data.SuggestionEntity
import com.example.antivirus.applock.clean.database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {
    // built the way MyApplication builds it
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DatabaseHelper::class.java, "super_antivirus_db")
        .fallbackToDestructiveMigration().build()

    @After
    fun close() = db.close()

    /** The database opens with every table and each DAO getter works. */
    @Test
    fun opensWithAllDaos() {
        db.openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE type='table'").use { c ->
            val tables = generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
            for (t in listOf("image_struct_entity_table", "blacklist_table", "whitelist_table", "blocked_call_table",
                    "clipboard_table", "intruder_table", "lock_notification_table", "app_lock_notification_table",
                    "cleaned_time_table", "private_browser_bookmark", "cooler_table", "battery_table",
                    "auto_scan_scheduler", "auto_clean_scheduler", "suggestion_table", "ignore_file_clean_table",
                    "memory_table", "memory_boost_ignore_table", "battery_saver_ignore_table", "secured_wifi")) {
                assertTrue("missing table $t", t in tables)
            }
        }
        listOf(db.getClipboardDao(), db.getIntruderDao(), db.getAppLockDao(), db.getDraroTorDao(), db.getCleanedTimeDao(),
            db.getMidaFenBookmarkDao(), db.getCoolerDao(), db.getBatterySaveDao(), db.getAutoScanSchedulerDao(),
            db.getAutoCleanSchedulerDao(), db.getSuggestionDao(), db.getIgnoreFileCleanDao(), db.getMemoryDao(),
            db.getMemoryBoostIgnoreDao(), db.getBatterySaverIgnoreDao(), db.getSecuredWifiDao(), db.getImageStructDao()
        ).forEach { assertNotNull(it) }
    }

    /** A suggestion row is stored once per class name; saving it again updates it. */
    @Test
    fun suggestionRowsUpdateInPlace() = runBlocking {
        val dao = db.getSuggestionDao()
        dao.updateModelSuggest(SuggestionEntity(1, "VirusScan", "SCAN", "Scan your apps", null, 0))
        dao.updateModelSuggest(SuggestionEntity(1, "VirusScan", "SCAN", "Scan your apps", 42L, 0))
        val all = dao.getAll()
        assertEquals(1, all.size)
        assertEquals(42L, all[0].timeUsed)
    }
}
