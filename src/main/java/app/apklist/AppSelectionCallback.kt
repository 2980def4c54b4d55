/*
 * Receives the AppEntityItem whose row was tapped in AppListAdapter.
 */
package app.apklist

import app.cleanitems.AppEntityItem

interface AppSelectionCallback {
    fun onAppSelected(app: AppEntityItem)
}
