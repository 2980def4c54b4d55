/*
 * Handles clicks in the feedback dialog, with the action id chosen at construction selecting the
 * behaviour. Action 0 validates and submits the typed feedback. Actions 1 to 4, and any other id,
 * pass the text of one of the binding's views to the dialog's appendText. Submitting needs at
 * least 20 characters and writes a preference entry. It then builds a message body from the input
 * plus device details and tries the dialog's own sendEmail, falling back to a generic send chooser
 * if that throws.
 */
package app.dialog2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.MyApplication;

import app.imagecache.PreferencesHolder;

import app.databinding2.EditTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * 0 submits; 1 picks the size text, 2 the info text, 3 the title text and 4 the value text;
     * any other value picks the subtitle text.
     */
    public final int action;
    public final EditTextBinding binding;
    public final FeedbackDialog dialog;

    /**
     * Fixes the action at 0, so this constructor always builds the submit handler; its parameter
     * order differs from the three-argument form.
     */
    public FeedbackClickListener(EditTextBinding editTextBinding, FeedbackDialog feedbackDialog) {
        this.action = 0;
        this.binding = editTextBinding;
        this.dialog = feedbackDialog;
    }

    public FeedbackClickListener(FeedbackDialog feedbackDialog, EditTextBinding editTextBinding, int i) {
        this.action = i;
        this.dialog = feedbackDialog;
        this.binding = editTextBinding;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            FeedbackDialog feedbackDialog = this.dialog;
            EditTextBinding withBinding = this.binding;
            Intrinsics.checkNotNullParameter(feedbackDialog, "this$0");
            Intrinsics.checkNotNullParameter(withBinding, "$this_with");
            // The length is counted on the raw text, whitespace included, so 19 letters plus a
            // trailing space count as 20 and pass.
            if (String.valueOf(withBinding.inputField.getText()).length() < 20) {
                MyApplication application = MyApplication.Companion.getInstance();
                // The toast uses the application context and a short duration (0 is
                // Toast.LENGTH_SHORT); the dialog stays open so the user can keep typing.
                Toast.makeText(MyApplication.Companion.getAppContext(), R.string.enter_at_least_20_characters, 0).show();
                return;
            }
            SharedPreferences sharedPreferences2 = PreferencesHolder.preferences;
            // Preferences must be initialised before a submit; otherwise the click throws
            // UninitializedPropertyAccessException and nothing is sent.
            if (sharedPreferences2 != null) {
                // This write happens before any mail attempt, so it is recorded even if both send
                // paths then fail.
                sharedPreferences2.edit().putInt("rate_in_version", 33).apply();
                String string = feedbackDialog.getContext().getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");
                String string2 = feedbackDialog.getContext().getString(R.string.feedback_to, string);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.feedback_to, appName)");
                // The body text is read from the dialog's own binding, not from the binding held
                // by this listener.
                EditTextBinding editTextBinding = feedbackDialog.binding;
                if (editTextBinding != null) {
                    // Body layout: the user's text, a dashed separator, then lines for Model,
                    // Locale (the country display name of the current configuration), Android SDK
                    // level and Version, each ending in a newline.
                    StringBuilder append = new StringBuilder(String.valueOf(editTextBinding.inputField.getText())).append("\n\n-----------------------------\n").append("Model : ").append(Build.MODEL).append("\n").append("Locale : ").append(feedbackDialog.getContext().getResources().getConfiguration().locale.getDisplayCountry()).append("\n").append("Android : ").append(Build.VERSION.SDK_INT).append("\n").append("Version : ");
                    String sb = append.append("1.3.3").append("\n").toString();
                    Intrinsics.checkNotNullExpressionValue(sb, "builder.toString()");
                    try {
                        // Any exception from sendEmail falls back to an ACTION_SEND chooser with
                        // the same subject and body. An exception there is only printed, and the
                        // dialog is dismissed either way.
                        feedbackDialog.sendEmail(string2, sb);
                    } catch (Exception unused) {
                        try {
                            Intent intent = new Intent("android.intent.action.SEND");
                            // The message/rfc822 type narrows the chooser to apps that handle
                            // email.
                            intent.setType("message/rfc822");
                            intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                            intent.putExtra("android.intent.extra.SUBJECT", string2);
                            intent.putExtra("android.intent.extra.TEXT", sb);
                            feedbackDialog.getContext().startActivity(Intent.createChooser(intent, "Send mail..."));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    feedbackDialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        FeedbackDialog feedbackDialog2 = this.dialog;
                        EditTextBinding withBinding2 = this.binding;
                        Intrinsics.checkNotNullParameter(feedbackDialog2, "this$0");
                        Intrinsics.checkNotNullParameter(withBinding2, "$this_with");
                        feedbackDialog2.appendText(withBinding2.subtitleText.getText().toString());
                        return;
                    }
                    FeedbackDialog feedbackDialog3 = this.dialog;
                    EditTextBinding withBinding3 = this.binding;
                    Intrinsics.checkNotNullParameter(feedbackDialog3, "this$0");
                    Intrinsics.checkNotNullParameter(withBinding3, "$this_with");
                    feedbackDialog3.appendText(withBinding3.valueText.getText().toString());
                    return;
                }
                FeedbackDialog feedbackDialog4 = this.dialog;
                EditTextBinding withBinding4 = this.binding;
                Intrinsics.checkNotNullParameter(feedbackDialog4, "this$0");
                Intrinsics.checkNotNullParameter(withBinding4, "$this_with");
                feedbackDialog4.appendText(withBinding4.titleText.getText().toString());
                return;
            }
            FeedbackDialog feedbackDialog5 = this.dialog;
            EditTextBinding withBinding5 = this.binding;
            Intrinsics.checkNotNullParameter(feedbackDialog5, "this$0");
            Intrinsics.checkNotNullParameter(withBinding5, "$this_with");
            feedbackDialog5.appendText(withBinding5.infoText.getText().toString());
        } else {
            FeedbackDialog feedbackDialog6 = this.dialog;
            EditTextBinding withBinding6 = this.binding;
            Intrinsics.checkNotNullParameter(feedbackDialog6, "this$0");
            Intrinsics.checkNotNullParameter(withBinding6, "$this_with");
            feedbackDialog6.appendText(withBinding6.sizeText.getText().toString());
        }
    }
}
