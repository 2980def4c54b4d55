/*
 * Builds an exit dialog for the activity when AdsUtils.isBannerEnabled is true, and starts loading
 * a native ad into it right away. The ad may arrive before the dialog is shown. If the flag is
 * false, adDialog stays null unless someone sets it from outside.
 */
package ads.interstitial

import android.app.Activity
import ads.mediation2.NativeAdLoader
import app.calronia.DialogActions
import app.calronia.DialogAdListener
import app.calronia.ExitDialog

class ActivityAdHelper(val activity: Activity) {
    private var _dialog: ExitDialog? = null

    var adDialog: ExitDialog?
        get() = _dialog
        set(value) { _dialog = value }

    init {
        if (AdsUtils.isBannerEnabled) {
            val calroNiaDialog = ExitDialog(activity).apply {
                tag = "<EXIT_AD_UNIT_ID>"
                listener = object : ExitDialog.ExitDialogListener {
                    // Confirming closes the host activity. Cancelling passes control to
                    // DialogActions.onExitAction.
                    override fun onConfirm() {
                        activity.finish()
                    }

                    override fun onCancel() {
                        DialogActions.onExitAction(this)
                    }
                }
            }
            // The DialogAdListener is bound to this dialog, so the loaded ad is delivered to it.
            NativeAdLoader.load(
                    calroNiaDialog.context,
                    "<EXIT_AD_UNIT_ID>",
                    DialogAdListener(calroNiaDialog)
                )
            _dialog = calroNiaDialog
        }
    }
}
