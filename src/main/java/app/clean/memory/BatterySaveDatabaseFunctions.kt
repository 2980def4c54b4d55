/*
 * Records when each package was last scanned, using the DAO from getBatterySaveDao. updateData
 * stamps a package with the current time, and isScanned reads that stamp back.
 */
package app.clean.memory

import app.data.BatterySaveEntity
import app.model.AppEntity
import com.example.antivirus.applock.clean.database.DatabaseHelper

class BatterySaveDatabaseFunctions {


    companion object {

        suspend fun isScanned(pkgName:String):Boolean{
            // Throws NullPointerException if DatabaseHelper.instance is unset, so the helper must
            // be initialised before either call.
            val dao = DatabaseHelper.instance!!.getBatterySaveDao()
            // A package with no row gives null here, which falls through to false.
            return dao.findByPackageName(pkgName)?.let {
                val timeNow = System.currentTimeMillis()
                // A scan result stays valid for two hours
                if (it.timeScaned != -1L) {
                        (timeNow - it.timeScaned) < 2 * 60 * 60 * 1000
                } else false
            }?: false
        }


        suspend fun updateData(data: AppEntity) {
            val dao = DatabaseHelper.instance!!.getBatterySaveDao()
            val time = System.currentTimeMillis()
            // An empty package name writes nothing.
            if (data.pkgName.length > 0) {
                // The existing row is deleted and a new one inserted, so the package ends up with
                // a single fresh row whose timeScaned is now.
                if (dao.existsByPackageName(data.pkgName)) {
                    dao.delete(dao.findByPackageName(data.pkgName)!!)
                }
                dao.insert(
                    BatterySaveEntity(
                        packageName = data.pkgName,
                        appName = data.name,
                        timeScaned = time
                    )
                )
            }
        }
    }

}
