/*
 * Wraps an intruder record for a list and marks header rows.
 */
package app.viewitem

import app.model.IntruderItem

data class IntruderViewItem(val intruderItem: IntruderItem, val isHeader: Boolean)
