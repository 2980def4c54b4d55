package com.example.processmanager.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.process.ProcessInfoEntity
import db.process.ProcessInfoDao

/**
 * Room database `core_boostengine_db` of the process manager: when each app last left the
 * foreground. Built once in MyApplication and kept in [instance].
 */
@Database(entities = [ProcessInfoEntity::class], version = 1, exportSchema = false)
abstract class DatabaseHelper : RoomDatabase() {
    abstract fun processInfoDao(): ProcessInfoDao

    companion object {
        @Volatile
        @JvmField
        var instance: DatabaseHelper? = null
    }
}
