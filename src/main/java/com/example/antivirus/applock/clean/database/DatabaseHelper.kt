/*
 * Declares the Room database for the app's clean and lock features. The @Database annotation lists
 * the twenty entity classes that become its tables, and Room's generated subclass implements each
 * abstract getter to hand out one DAO. Callers take a DAO from a built DatabaseHelper and run
 * their queries through it, and the companion keeps one shared instance for the process.
 */
package com.example.antivirus.applock.clean.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.clean.AppDraroTorDao
import app.clean.AutoCleanSchedulerDao
import app.clean.AutoScanSchedulerDao
import app.clean.BatterySaverIgnoreDao
import app.clean.CleanedTimeDao
import app.clean.ClipboardDao
import app.clean.IgnoreFileCleanDao
import app.clean.IntruderDao
import app.clean.DraroTorDao
import app.clean.MemoryBoostIgnoreDao
import app.clean.MidaFenBookmarkDao
import app.clean.SecuredWifiDao
import app.data.BatterySaveDao
import app.data.CoolerDao
import app.data.ImageStructDao
import app.data.MemoryDao
import app.data.SuggestionDao
import app.data.BatterySaveEntity
import app.data.BlacklistEntity
import app.data.BlockedCallEntity
import app.data.TallaRixEntity
import app.data.MemoryBootsEntity
import app.data.SuggestionEntity
import app.data.WhitelistEntity
import app.database.AppDraroTorEntity
import app.database.AutoCleanSchedule
import app.database.BatterySaverIgnoreEntity
import app.database.CleanedTimeEntity
import app.database.ClipboardEntity
import app.database.IgnoreFileCleanEntity
import app.database.ImageStructEntity
import app.database.IntruderEntity
import app.database.DraroTorEntity
import app.database.MemoryBoostIgnoreEntity
import app.database.MidaFenBookmarkEntity
import app.database.SchedulerScanEntity
import app.database.WifiAccessPointSecuredEntity

/**
 * Room checks the stored schema against this entity list by version number. Adding, removing or
 * changing any entity here means raising the version above 3 and giving a migration or fallback
 * where the database is built, or opening an existing database fails. With exportSchema = false,
 * no schema JSON is written at build time.
 */
@Database(
        entities = [
            ImageStructEntity::class,
            BlacklistEntity::class,
            WhitelistEntity::class,
            BlockedCallEntity::class,
            ClipboardEntity::class,
            IntruderEntity::class,
            DraroTorEntity::class,
            AppDraroTorEntity::class,
            CleanedTimeEntity::class,
            MidaFenBookmarkEntity::class,
            TallaRixEntity::class,
            BatterySaveEntity::class,
            SchedulerScanEntity::class,
            AutoCleanSchedule::class,
            SuggestionEntity::class,
            IgnoreFileCleanEntity::class,
            MemoryBootsEntity::class,
            MemoryBoostIgnoreEntity::class,
            BatterySaverIgnoreEntity::class,
            WifiAccessPointSecuredEntity::class
   ],
        version = 3, exportSchema = false)
abstract class DatabaseHelper : RoomDatabase() {

    abstract fun getClipboardDao(): ClipboardDao

    abstract fun getIntruderDao(): IntruderDao

    abstract fun getAppLockDao(): AppDraroTorDao

    abstract fun getDraroTorDao(): DraroTorDao

    abstract fun getCleanedTimeDao(): CleanedTimeDao

    abstract fun getMidaFenBookmarkDao(): MidaFenBookmarkDao

    abstract fun getCoolerDao(): CoolerDao

    abstract fun getBatterySaveDao(): BatterySaveDao

    abstract fun getAutoScanSchedulerDao(): AutoScanSchedulerDao

    abstract fun getAutoCleanSchedulerDao(): AutoCleanSchedulerDao

    abstract fun getSuggestionDao(): SuggestionDao

    abstract fun getIgnoreFileCleanDao(): IgnoreFileCleanDao

    abstract fun getMemoryDao(): MemoryDao

    abstract fun getMemoryBoostIgnoreDao(): MemoryBoostIgnoreDao

    abstract fun getBatterySaverIgnoreDao(): BatterySaverIgnoreDao

    abstract fun getSecuredWifiDao(): SecuredWifiDao

    abstract fun getImageStructDao(): ImageStructDao

    companion object {
        @Volatile
        var instance: DatabaseHelper? = null
    }
}
