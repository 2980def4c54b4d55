/*
 * Records function and app locks in the database through DatabaseHelper's singleton DAOs,
 * inserting only entries that the DAO does not already report as locked. DatabaseHelper.instance
 * must be set before any call, because each access uses !! and throws otherwise. The list overload
 * gathers all unlocked packages and writes them in one batch insert, and it skips that call when
 * none remain.
 */
package applock.db.ops

import app.lock.entity.AppLockEntity
import app.lock.entity.FuncLockEntity
import app.lock.manager.AppInfo
import app.lock.manager.FunctionInfo
import com.example.applocker.db.DatabaseHelper

object AppLockDBFunctions {
    suspend fun lock(functionInfo: FunctionInfo) {
        val isLocked = DatabaseHelper.instance!!.funcLockDao().isFuncLocked(
            functionInfo.funcName)
        if (isLocked) {
            return
        }
        DatabaseHelper.instance!!.funcLockDao().insertFuncLock(
            FuncLockEntity(functionInfo.funcName))
    }

    suspend fun lock(appInfo: AppInfo) {
        val isLocked = DatabaseHelper.instance!!.appLockDao().isLocked(appInfo.pkgName)
        if (isLocked) {
            return
        }
        DatabaseHelper.instance!!.appLockDao().insertAppLock(AppLockEntity(packageName = appInfo.pkgName))
    }

    suspend fun lock(apps: List<AppInfo>) {
        val entities = ArrayList<AppLockEntity>()
        // Packages are checked against the database only, not against each other, so a package
        // that is listed twice and not yet locked is added twice.
        for (app in apps) {
            val isLocked = DatabaseHelper.instance!!.appLockDao().isLocked(app.pkgName)
            if (!isLocked) {
                entities.add(AppLockEntity(packageName = app.pkgName))
            }
        }
        if (entities.size > 0) {
            DatabaseHelper.instance!!.appLockDao().insertAppLocks(entities)
        }
    }
}
