package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.antivirus.applock.clean.ui.wifiscanner.ShieldScanningView;

/**
 * Holds the views of the Wi-Fi scanner layout for subclasses. Every field is final, non-null and
 * set once in the constructor.
 */
public abstract class WifiScannerBindingBase extends ViewDataBinding {
    @NonNull
    public final View actionViews;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView shieldIcon;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final ImageView scanningMeterIcon;
    @NonNull
    public final ShieldScanningView scanningView;
    @NonNull
    public final TextView toolbarTitleText;
    @NonNull
    public final TextView messageText;

    /**
     * Views are matched by position, and several share a type (three ImageViews, two TextViews).
     * Swapping two of them still compiles but binds the wrong view.
     */
    public WifiScannerBindingBase(Object obj, View view, int i, View view2, ConstraintLayout constraintLayout, Guideline guideline, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RecyclerView recyclerView, ImageView imageView3, ShieldScanningView shieldScanningView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.actionViews = view2;
        this.contentLayout = constraintLayout;
        this.backIcon = imageView;
        this.shieldIcon = imageView2;
        this.statusLayout = linearLayout;
        this.resultList = recyclerView;
        this.scanningMeterIcon = imageView3;
        this.scanningView = shieldScanningView;
        this.toolbarTitleText = textView;
        this.messageText = textView2;
    }
}
