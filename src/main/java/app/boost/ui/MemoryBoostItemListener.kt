/*
 * Callback that gets the AddIgnoreBatterySaverModel of a tapped MemoryBoostAdapter row. As a fun
 * interface it can be passed as a lambda.
 */
package app.boost.ui

import app.evronia.model.AddIgnoreBatterySaverModel

fun interface MemoryBoostItemListener {

    fun onAppSelected(app: AddIgnoreBatterySaverModel)
}
