package app.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Confirmation dialog driven by its arguments: TITLE_KEY, CONTENT_KEY, NO_TITLE_KEY (hide the
 * title), TYPE_KEY ("BOTH" shows a cancel button next to the confirm button) and the two button
 * texts (empty means the platform's OK / Cancel). The result goes to the DialogCallback.
 */
class ConfirmDialogFragment : DialogFragment() {
    interface DialogCallback {
        fun onConfirm()
        fun onCancel()
    }

    private var callback: DialogCallback? = null

    fun setCallback(callback: DialogCallback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val positive = args.getString(POSITIVE_BUTTON_TEXT_KEY).orEmpty()
            .ifEmpty { getString(android.R.string.ok) }
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(args.getString(CONTENT_KEY))
            .setPositiveButton(positive) { _, _ -> callback?.onConfirm() }
        if (!args.getBoolean(NO_TITLE_KEY, false)) builder.setTitle(args.getString(TITLE_KEY))
        if (args.getString(TYPE_KEY) == TYPE_BOTH) {
            val negative = args.getString(NEGATIVE_BUTTON_TEXT_KEY).orEmpty()
                .ifEmpty { getString(android.R.string.cancel) }
            builder.setNegativeButton(negative) { _, _ -> callback?.onCancel() }
        }
        return builder.create()
    }

    companion object {
        const val TITLE_KEY = "TITLE_KEY"
        const val CONTENT_KEY = "CONTENT_KEY"
        const val TYPE_KEY = "TYPE_KEY"
        const val NO_TITLE_KEY = "NO_TITLE_KEY"
        const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY"
        const val NEGATIVE_BUTTON_TEXT_KEY = "NEGATIVE_BUTTON_TEXT_KEY"
        const val TYPE_BOTH = "BOTH"

        @JvmStatic
        fun newInstance(title: String, message: String): ConfirmDialogFragment =
            ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(CONTENT_KEY, message)
                    putString(TYPE_KEY, TYPE_BOTH)
                }
            }
    }
}
