/*
 * Holds seven views of a list header row for ListItemBaseBinding: three ImageViews, a LinearLayout
 * and three TextViews. The constructor maps them by id, clears the tag of the LinearLayout in slot
 * 0, sets one dirty bit and requests a rebind. executeBindings only clears that bit, so the views
 * are written only through the base class fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class JunkHeaderItemBinding extends ListItemBaseBinding {

    // view ids mapped to their slot in the bindings array
    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public JunkHeaderItemBinding(@Nullable DataBindingComponent b, @NonNull View root) {
        // The array has eight slots. viewIds fills 1 to 7, and slot 0 holds the root LinearLayout,
        // which is outside viewIds.
        this(b, root, ViewDataBinding.mapBindings(b, root, 8, null, viewIds));
    }

    private JunkHeaderItemBinding(DataBindingComponent b, View root, Object[] bindings) {
        // The order follows ListItemBaseBinding's constructor: slot 4 first, then 6, 2, 5, 1, 7
        // and 3. A wrong slot fails the cast or binds a field to the wrong view.
        super(b, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[3]);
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
        // Accepts any id without storing it.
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_checkbox, 4);
        viewIds.put(R.id.iv_header_icon, 6);
        viewIds.put(R.id.iv_header_state, 2);
        viewIds.put(R.id.ll_header_item_count_layout, 5);
        viewIds.put(R.id.tv_header_name, 1);
        viewIds.put(R.id.tv_item_count, 7);
        viewIds.put(R.id.tv_total_junk_size, 3);
    }
}
