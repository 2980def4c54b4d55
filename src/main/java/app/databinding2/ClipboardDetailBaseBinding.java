package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** One clipboard entry in full (clipboardmanager_detail_screen): back, settings, time, text, delete. */
public abstract class ClipboardDetailBaseBinding extends ViewDataBinding {
    @NonNull public final ImageView backBtn;
    @NonNull public final TextView deleteBtn;
    @NonNull public final ImageView settingsBtn;
    @NonNull public final TextView contentTxt;
    @NonNull public final TextView timeTxt;
    @NonNull public final LinearLayout actionBar;

    public ClipboardDetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView backBtn, TextView deleteBtn, ImageView settingsBtn, TextView contentTxt,
            TextView timeTxt, LinearLayout actionBar) {
        super(bindingComponent, root, localFieldCount);
        this.backBtn = backBtn;
        this.deleteBtn = deleteBtn;
        this.settingsBtn = settingsBtn;
        this.contentTxt = contentTxt;
        this.timeTxt = timeTxt;
        this.actionBar = actionBar;
    }
}
