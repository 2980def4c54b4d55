/*
 * Shows an exit-confirmation dialog with an optional native ad section. The constructor sets the
 * content layout and wires the cancel and confirm labels to onClick. onClick dismisses the dialog
 * before calling the matching callback on the public listener, if one has been set. A separate ad
 * callback fills adContainer and calls setAdVisible to reveal the ad section or hide it.
 */
package app.calronia;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.antivirusmaster.oneboostcleaner.R;

public class ExitDialog extends Dialog implements View.OnClickListener {

    public final Context context;
    /**
     * The listener is optional and is assigned by the caller after construction; button clicks
     * still dismiss the dialog while it is null.
     */
    public ExitDialogListener listener;
    public String tag;
    /**
     * This field is public so the ad callback can replace its children with the rendered ad view.
     */
    public final FrameLayout adContainer;

    public interface ExitDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ExitDialog(@NonNull Context context) {
        super(context, R.style.DialogExitNativeAdTheme);
        this.context = context;
        setContentView(R.layout.dialog_exit_native_ad);
        // A tap outside the dialog cancels it through the platform, and that path calls neither
        // listener callback.
        setCanceledOnTouchOutside(true);
        //view
        TextView exitWithAdTitle = findViewById(R.id.ad_matrix_dialog_exit_with_ad_title);
        TextView exitWithAdCancel = findViewById(R.id.ad_matrix_dialog_exit_with_ad_cancel);
        TextView exitWithAdConfirm = findViewById(R.id.ad_matrix_dialog_exit_with_ad_confirm);

        exitWithAdCancel.setOnClickListener(this);
        exitWithAdConfirm.setOnClickListener(this);

        adContainer = findViewById(R.id.ad_matrix_dialog_ad_container);
    }

    public static void setAdVisible(ExitDialog exitDialog, boolean isVisible){
        // True maps to VISIBLE and false to GONE, so a hidden ad section takes no layout space.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        // Only showing the ad swaps the loading indicator for the container; hiding leaves those
        // two views as they were.
        if(isVisible){
            exitDialog.findViewById(R.id.ad_matrix_dialog_ad_container).setVisibility(View.VISIBLE);
            exitDialog.findViewById(R.id.ad_matrix_dialog_ad_loading).setVisibility(View.GONE);
        }
        exitDialog.findViewById(R.id.ad_matrix_dialog_ad_layout).setVisibility(visibility);
        exitDialog.findViewById(R.id.ad_matrix_dialog_chain_1).setVisibility(visibility);
        exitDialog.findViewById(R.id.ad_matrix_dialog_chain_2).setVisibility(visibility);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (null != window) {
            // This stretches the window to full screen width with a content-sized height; the null
            // check covers a dialog that has no window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ad_matrix_dialog_root_view) {
            dismiss();
        } else if (v.getId() == R.id.ad_matrix_dialog_exit_with_ad_cancel) {
            dismiss();
            if (null != listener) {
                listener.onCancel();
            }
        } else if (v.getId() == R.id.ad_matrix_dialog_exit_with_ad_confirm) {
            // Dismissing before the callback means the dialog is already closing when the listener
            // runs, for example when it finishes the activity.
            dismiss();
            if (null != listener) {
                listener.onConfirm();
            }
        }
    }
}
