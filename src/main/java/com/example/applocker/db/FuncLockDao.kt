package com.example.applocker.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.lock.entity.FuncLockEntity

@Dao
interface FuncLockDao {
    @Query("SELECT EXISTS(SELECT 1 FROM func_lock_table WHERE funcName = :funcName)")
    suspend fun isFuncLocked(funcName: String): Boolean

    @Insert
    suspend fun insertFuncLock(entity: FuncLockEntity)
}
