/*
 * Single-method callback that a JunkItemAdapter row click reports its AppEntity through.
 */
package app.scan.ui

import app.model.AppEntity

fun interface JunkItemCallback {
    fun onJunkItemClicked(item: AppEntity)
}
