/*
 * Callback contract for cancelling, delivering a clipboard result, or pushing an update.
 */
package app.intruder.callbacks

import clipboard.ClipboardViewItem

interface IntruderCallbacks {
    fun onCancel()
    fun onResult(item: ClipboardViewItem)
    fun onUpdate(item: app.model.ClipboardItem)
}
