package app.bigfile.dialog

import android.view.View

/**
 * Clicks of the delete confirmation: kind 0 (delete) tells the host to delete before closing; kind 1
 * (cancel) and 2 (outside the card) only close the dialog.
 */
class ConfirmClickListener(private val dialog: BigFileConfirmDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (kind == BigFileConfirmDialog.DEFAULT_VALUE) dialog.listener?.onDismiss()
    }
}
