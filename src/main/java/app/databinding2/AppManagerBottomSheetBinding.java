/*
 * Declares the abstract data-binding base for a bottom sheet layout. Of the six views its
 * constructor receives, it keeps only the RelativeLayout passed last, as the public root field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppManagerBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout root;

    /**
     * Subclasses must pass the views in exactly this order; swapping the two LinearLayout
     * arguments would still compile and hand the wrong views over.
     */
    public AppManagerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView appmanagerBottomSheetIconAppCv
        , android.widget.TextView appmanagerBottomSheetTitleTxt
        , android.widget.Button appmangerBottomSheetContinueBtn
        , android.widget.LinearLayout appmangerBottomSheetPermissFloatLl
        , android.widget.LinearLayout appmangerBottomSheetPermissScanLl
        , android.widget.RelativeLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.root = root;
    }

}
