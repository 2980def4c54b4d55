package app.apklist

import app.cleanitems.ApkEntityItem

/**
 * Receives the ApkEntityItem of a clicked row.
 */
interface AppItemClickListener {
    fun onItemClick(apkEntityItem: ApkEntityItem)
}
