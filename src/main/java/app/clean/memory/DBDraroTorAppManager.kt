/*
 * Looks up a package in the app-lock DAO and wraps a found row's packageName in an
 * AppDraroTorItem. With no row, it returns null.
 */
package app.clean.memory

import app.model.AppDraroTorItem
import com.example.antivirus.applock.clean.database.DatabaseHelper

class DBDraroTorAppManager {

    companion object {

        suspend fun getAppDraroTor(pkgName:String):AppDraroTorItem?{
            val dao = DatabaseHelper.instance!!.getAppLockDao()
            return dao.findByPackageName(pkgName)?.let {
                AppDraroTorItem(it.packageName)
            }
        }
    }

}
