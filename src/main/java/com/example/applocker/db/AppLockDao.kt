package com.example.applocker.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.lock.entity.AppLockEntity

@Dao
interface AppLockDao {
    @Query("SELECT EXISTS(SELECT 1 FROM app_lock_table WHERE packageName = :packageName)")
    suspend fun isLocked(packageName: String): Boolean

    @Insert
    suspend fun insertAppLock(entity: AppLockEntity)

    @Insert
    suspend fun insertAppLocks(entities: List<AppLockEntity>)

    @Query("DELETE FROM app_lock_table WHERE packageName = :packageName")
    suspend fun deleteByPackage(packageName: String)

    @Query("DELETE FROM app_lock_table WHERE packageName IN (:packageNames)")
    suspend fun deleteByPackages(packageNames: List<String>)

    @Query("SELECT * FROM app_lock_table")
    fun appLockInfos(): LiveData<List<AppLockEntity>>
}
