package com.example.applocker.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.lock.entity.AppLockEntity
import app.lock.entity.FuncLockEntity
import java.util.concurrent.Callable

/** Room implementation of DatabaseHelper, written in the shape room-compiler generates (no annotation processing in this build). */
class DatabaseHelper_Impl : DatabaseHelper() {
    private val appLockDao by lazy { AppLockDao_Impl(this) }
    private val funcLockDao by lazy { FuncLockDao_Impl(this) }

    override fun appLockDao(): AppLockDao = appLockDao
    override fun funcLockDao(): FuncLockDao = funcLockDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_lock_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `func_lock_table` (`funcName` TEXT NOT NULL, PRIMARY KEY(`funcName`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `app_lock_table`")
                db.execSQL("DROP TABLE IF EXISTS `func_lock_table`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() =
        InvalidationTracker(this, HashMap(), HashMap(), "app_lock_table", "func_lock_table")

    override fun clearAllTables() {
        write { execSQL("DELETE FROM `app_lock_table`"); execSQL("DELETE FROM `func_lock_table`") }
    }

    /** Runs block in a Room transaction, so the invalidation tracker sees the change. */
    internal fun <T> write(block: SupportSQLiteDatabase.() -> T): T {
        beginTransaction()
        try {
            val result = openHelper.writableDatabase.block()
            setTransactionSuccessful()
            return result
        } finally {
            endTransaction()
        }
    }

    internal fun exists(sql: String, arg: String): Boolean =
        query(SimpleSQLiteQuery(sql, arrayOf(arg))).use { it.moveToFirst() && it.getInt(0) != 0 }

    private companion object {
        const val IDENTITY_HASH = "core_app_locker_db_v1"
    }
}

class AppLockDao_Impl(private val db: DatabaseHelper_Impl) : AppLockDao {
    override suspend fun isLocked(packageName: String): Boolean = CoroutinesRoom.execute(db, false, Callable {
        db.exists("SELECT EXISTS(SELECT 1 FROM app_lock_table WHERE packageName = ?)", packageName)
    })

    override suspend fun insertAppLock(entity: AppLockEntity) = insertAppLocks(listOf(entity))

    override suspend fun insertAppLocks(entities: List<AppLockEntity>) = CoroutinesRoom.execute(db, true, Callable {
        db.write {
            entities.forEach { entity ->
                insert("app_lock_table", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
                    entity.id?.let { put("id", it) }
                    put("packageName", entity.packageName)
                })
            }
        }
    })

    override suspend fun deleteByPackage(packageName: String) = deleteByPackages(listOf(packageName))

    override suspend fun deleteByPackages(packageNames: List<String>) = CoroutinesRoom.execute(db, true, Callable {
        db.write { packageNames.forEach { delete("app_lock_table", "packageName = ?", arrayOf(it)) } }
    })

    override fun appLockInfos(): LiveData<List<AppLockEntity>> =
        db.invalidationTracker.createLiveData(arrayOf("app_lock_table"), false, Callable {
            db.query(SimpleSQLiteQuery("SELECT id, packageName FROM app_lock_table")).use { c ->
                val list = ArrayList<AppLockEntity>()
                while (c.moveToNext()) list.add(AppLockEntity(c.getInt(0), c.getString(1)))
                list
            }
        })
}

class FuncLockDao_Impl(private val db: DatabaseHelper_Impl) : FuncLockDao {
    override suspend fun isFuncLocked(funcName: String): Boolean = CoroutinesRoom.execute(db, false, Callable {
        db.exists("SELECT EXISTS(SELECT 1 FROM func_lock_table WHERE funcName = ?)", funcName)
    })

    override suspend fun insertFuncLock(entity: FuncLockEntity) = CoroutinesRoom.execute(db, true, Callable {
        db.write {
            insert("func_lock_table", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply { put("funcName", entity.funcName) })
            Unit
        }
    })
}
