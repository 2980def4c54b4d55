/*
 * Single-method callback for taps on the icon view of a VirusItemAdapter row.
 */
package app.scan.ui

import app.model.VirusItem

fun interface VirusItemListener {
    fun onVirusItemClicked(virusItem: VirusItem)
}
