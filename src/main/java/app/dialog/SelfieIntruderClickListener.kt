package app.dialog

import android.view.View

/**
 * Click in [SelfieIntruderDialog]: 0 (outside the button) closes, 1 (turn on) accepts; both dismiss.
 */
class SelfieIntruderClickListener(private val dialog: SelfieIntruderDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 1) dialog.listener?.onRetry() else dialog.listener?.onClose()
        dialog.dismiss()
    }
}
