/*
 * Abstract data-binding base for a junk-scan screen with two progress bars, a scanning view,
 * status text and layout containers. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding. It then exposes eleven of its view arguments as final
 * fields, several of them under new names.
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

import com.example.antivirus.applock.clean.ui.junkcleaner.JunkScanningView;
import com.example.antivirus.applock.clean.ui.virusscanner.BootstrapProgressBar;

public abstract class JunkScanningBinding extends ViewDataBinding {

    public JunkScanningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
    , ImageView icon
    , ConstraintLayout contentLayout
    , Guideline guideline1
    , Guideline guideline10
        , Guideline guideline3
        , Guideline guideline8
        , Guideline guideline9
        , ImageView icoElapse
        , BootstrapProgressBar junkProgressBar
        , ImageView junkProgressIcon
        , LinearLayout linearLayout
        , BootstrapProgressBar junkScanProgressBar
        , View splashView
        , JunkScanningView junkScanningView
        , TextView text
        , View view
        , ImageView virusClose
        , LinearLayout virusListBtnLl
        , ConstraintLayout root
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.iconView = icon;
        this.contentLayout = contentLayout;
        // firstProgressBar holds junkProgressBar and secondProgressBar holds junkScanProgressBar.
        // Both have the same type, so a call that swaps them still compiles but exchanges the two
        // bars.
        this.firstProgressBar = junkProgressBar;
        this.secondProgressBar = junkScanProgressBar;
        this.overlayView = splashView;
        this.scanningView = junkScanningView;
        this.statusText = text;
        this.footerView = view;
        // actionLayout comes from the last argument, container, and rootLayout from the one before
        // it, root. That root parameter is a ConstraintLayout separate from _root, the view given
        // to the superclass.
        this.actionLayout = container;
        this.rootLayout = root;
    }
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final BootstrapProgressBar firstProgressBar;
    @NonNull
    public final BootstrapProgressBar secondProgressBar;
    @NonNull
    public final View overlayView;
    @NonNull
    public final JunkScanningView scanningView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View footerView;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
}
