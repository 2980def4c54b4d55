/*
 * Loads the stored process entity for a package. When there is no database instance or no stored
 * row, it returns a new entity built from the package name, false and Long.MAX_VALUE.
 */
package processmanager.boost

import app.process.ProcessInfoEntity
import com.example.processmanager.db.DatabaseHelper
import db.process.ProcessInfoDao

object BoostEngineStore {
    suspend fun getOrNew(pkg: String): ProcessInfoEntity {
        val db = DatabaseHelper.instance ?: return ProcessInfoEntity(pkg, false, Long.MAX_VALUE)
        val dao: ProcessInfoDao = db.processInfoDao()
        return dao.getProcessInfo(pkg) ?: ProcessInfoEntity(pkg, false, Long.MAX_VALUE)
    }
}
