package db.process

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.process.ProcessInfoEntity

@Dao
interface ProcessInfoDao {
    @Query("SELECT * FROM process_info_table WHERE pkgName=:pkgName")
    suspend fun getProcessInfo(pkgName: String): ProcessInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ProcessInfoEntity): Long
}
