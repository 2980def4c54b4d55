/*
 * Receives the clean item from ConfirmDeleteDialog when its secondary text is pressed.
 */
package app.ui.dialog

import app.schedule2.ScheduleCleanItem

interface OnConfirmDeleteListener {
    fun onDeleteConfirmed(item: ScheduleCleanItem)
}
