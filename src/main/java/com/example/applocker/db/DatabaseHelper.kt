package com.example.applocker.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.lock.entity.AppLockEntity
import app.lock.entity.FuncLockEntity

/**
 * Room database `core_app_locker_db` of the app-lock engine: locked packages and locked in-app
 * functions. Built once in MyApplication; DatabaseHelper_Impl is its hand-written Room implementation.
 */
@Database(entities = [AppLockEntity::class, FuncLockEntity::class], version = 1, exportSchema = false)
abstract class DatabaseHelper : RoomDatabase() {
    abstract fun appLockDao(): AppLockDao
    abstract fun funcLockDao(): FuncLockDao

    companion object {
        @Volatile
        var instance: DatabaseHelper? = null
    }
}
