/*
 * Click handler for InfoDialog buttons; the action code given at construction decides what a click
 * does.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final InfoDialog dialog;
    public final int action;

    public DialogClickListener(InfoDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 only dismisses the dialog. Any other value first tries to open a fixed web page
        // with a VIEW intent, printing any failure such as no matching activity, and then
        // dismisses.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                Dialog dialog = this.dialog;
                Context context = dialog.getContext();
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/intl/vi_vn/about/play-terms/index.html")));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                dialog.dismiss();
        }
    }
}
