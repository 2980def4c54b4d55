/*
 * Holds the views of an app detail layout for AppDetailBaseBinding and tracks rebinding with a
 * single dirty bit. The public constructor finds the views by id through mapBindings. The private
 * one casts each slot into the base constructor's order, sets the bit and requests a rebind.
 * executeBindings writes nothing to the views and only clears the bit, so after construction the
 * views change only through the base class fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

public class AppDetailBinding extends AppDetailBaseBinding {

    // view ids mapped to their slot in the bindings array
    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Holds the pending-rebind bits. Only bit 1 is ever set here, and the constructor replaces
     * this initial value with 1.
     */
    public long dirtyFlags = -1L;

    public AppDetailBinding(@Nullable DataBindingComponent b, @NonNull View root) {
        // The array has 12 slots. viewIds fills slots 1 to 11, and slot 0, which is absent from
        // viewIds, holds the root LinearLayout.
        this(b, root, ViewDataBinding.mapBindings(b, root, 12, null, viewIds));
    }

    private AppDetailBinding(DataBindingComponent b, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Each cast must match the
        // view type at that slot in viewIds, or it throws ClassCastException.
        super(b, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (Guideline) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, so no variable reaches the views.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Writes no view. Clearing the bit makes hasPendingBindings return false until
        // invalidateAll sets it again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.show_detail_app_name_txt, 2);
        viewIds.put(R.id.show_detail_cancel_txt, 10);
        viewIds.put(R.id.show_detail_date_txt, 6);
        viewIds.put(R.id.show_detail_icon_img, 1);
        viewIds.put(R.id.show_detail_list_permission_rv, 8);
        viewIds.put(R.id.show_detail_uninstall_txt, 11);
        viewIds.put(R.id.show_detail_version_txt, 3);
        viewIds.put(R.id.text1, 5);
        viewIds.put(R.id.text3, 7);
        viewIds.put(R.id.version, 4);
        viewIds.put(R.id.vertical_center_line, 9);
    }
}
