/*
 * Callback through which IgnoreBoostAdapter hands over the AppToggleEvent whose icon was tapped.
 * As a fun interface it can be passed as a lambda.
 */
package app.boost.ui

import app.evronia.model.AppToggleEvent

fun interface IgnoreBoostItemListener {
    fun onIgnoreItemSelected(item: AppToggleEvent)
}
