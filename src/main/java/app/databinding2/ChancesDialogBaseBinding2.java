/*
 * Abstract base binding for a dialog layout that keeps its root LinearLayout as a public final
 * field for subclasses and callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChancesDialogBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observed fields. The view
     * arguments arrive in the order a subclass passes them.
     */
    public ChancesDialogBaseBinding2(
        Object bindingComponent,
        View root,
        int localFieldCount,
        android.widget.ImageView chancesDialogIv1,
        LinearLayout rootLayout,
        android.widget.TextView roofDialogBtn1Chance,
        LinearLayout roofDialogBtn2Chance,
        android.widget.TextView roofDialogBtn3Chance,
        android.widget.ImageView chancesDialogIv4,
        android.widget.TextView roofDialogIv2,
        android.widget.TextView chancesDialogBtn4Chance,
        android.widget.TextView roofDialogBtn5Chance,
        android.widget.TextView roofDialogIv3,
        android.widget.TextView chancesDialogIv5,
        android.widget.TextView roofDialogBtn2Chance1,
        android.widget.TextView chancesDialogIv,
        android.widget.TextView roofDialogBtnOk,
        android.widget.TextView roofDialogBtnCancel
    ) {
        super(bindingComponent, root, localFieldCount);
        // rootLayout is final, so it is set once here, and a subclass can supply it only through
        // this constructor.
        this.rootLayout = rootLayout;
    }

}
