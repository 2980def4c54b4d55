/*
 * Handles the rate dialog's buttons by action id: 0 replaces this dialog with a new
 * FeedbackDialog, 1 writes a preference entry and opens the app's store listing, and any other id
 * just dismisses the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.imagecache.PreferencesHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialogClickListener implements View.OnClickListener {
    public final int action;
    public final RateDialog dialog;

    public RateDialogClickListener(RateDialog rateDialog, int i) {
        this.action = i;
        this.dialog = rateDialog;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            Dialog rateDialog = this.dialog;
            Intrinsics.checkNotNullParameter(rateDialog, "this$0");
            Context context = rateDialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The feedback dialog is built on the same context and shown before this dialog is
            // dismissed.
            new FeedbackDialog(context).show();
            rateDialog.dismiss();
        } else if (i == 1) {
            Dialog rateDialog2 = this.dialog;
            Intrinsics.checkNotNullParameter(rateDialog2, "this$0");
            SharedPreferences sharedPreferences = PreferencesHolder.preferences;
            if (sharedPreferences != null) {
                // Written before the store is launched, so the entry is kept even if neither
                // intent can start.
                sharedPreferences.edit().putInt("rate_in_version", 33).apply();
                Context context2 = rateDialog2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                try {
                    // Tries the market: scheme first; if no app handles it, the
                    // ActivityNotFoundException leads to the https listing URL for the same
                    // package name instead.
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context2.getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context2.getApplicationContext().getPackageName())));
                }
                rateDialog2.dismiss();
                return;
            }
            // Without initialised preferences the click throws before any intent is sent and the
            // dialog stays open.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        } else {
            Dialog rateDialog3 = this.dialog;
            Intrinsics.checkNotNullParameter(rateDialog3, "this$0");
            rateDialog3.dismiss();
        }
    }
}
