/*
 * Declares the abstract data-binding base for a scan result layout made of header, item, footer,
 * divider and status views around a ConstraintLayout root. The constructor receives eight views
 * and stores six of them in public final fields under the same names. The iconView ImageView and
 * titleView TextView arguments are not kept, so they have no field here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScanResultBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.view.View itemView;
    @NonNull
    public final android.view.View footerView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.view.View statusView;

    public ScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View headerView
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.view.View itemView
        , android.widget.ImageView iconView
        , android.view.View footerView
        , android.widget.TextView titleView
        , android.view.View dividerView
        , android.view.View statusView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.headerView = headerView;
        this.root = root;
        this.itemView = itemView;
        this.footerView = footerView;
        this.dividerView = dividerView;
        this.statusView = statusView;
    }

}
