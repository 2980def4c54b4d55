/*
 * Declares the view fields shared by the Wi-Fi scanner screen binding. A subclass passes the views
 * it finds to the constructor, which stores them in final @NonNull fields. Callers then read the
 * fields directly once the binding is built.
 */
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

public abstract class WifiScannerBindingBase extends ViewDataBinding {
    @NonNull
    public final View actionBarView;
    @NonNull
    public final ConstraintLayout body;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView backgroundView;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ShieldScanningView scanningView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * Views are assigned by position: view2 becomes actionBarView, constraintLayout becomes body,
     * imageView and imageView2 become backIcon and backgroundView, and so on. A subclass that
     * passes two same-typed views in swapped order therefore gets swapped fields without any
     * error.
     */
    public WifiScannerBindingBase(Object obj, View view, int i, View view2, ConstraintLayout constraintLayout, Guideline guideline, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RecyclerView recyclerView, ImageView imageView3, ShieldScanningView shieldScanningView, TextView textView, TextView textView2) {
        // obj, view and i go to ViewDataBinding as its binding component, root view and count of
        // observable local fields.
        super(obj, view, i);
        this.actionBarView = view2;
        this.body = constraintLayout;
        this.backIcon = imageView;
        this.backgroundView = imageView2;
        this.statusLayout = linearLayout;
        this.resultList = recyclerView;
        this.statusIcon = imageView3;
        this.scanningView = shieldScanningView;
        this.titleText = textView;
        this.messageText = textView2;
    }
}
