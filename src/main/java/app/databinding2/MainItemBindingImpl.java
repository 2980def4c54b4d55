/*
 * Concrete binding for the main item layout. viewIds gives seven child IDs slots 1 to 7, the
 * runtime fills an eight-slot array from the root, and the private constructor casts each slot and
 * passes it to MainItemBinding2, with slot 0 becoming rootLayout. After storing the views, the
 * constructor clears rootLayout's tag, attaches the binding to the root view and marks a rebind
 * pending. executeBindings then only resets dirtyFlags, because no variables or observables are
 * bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class MainItemBindingImpl extends MainItemBinding2 {

    /**
     * Slots 1 to 7 follow layout order; bottom_divider has 7, the highest slot, which sets the
     * array size.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.btn_view, 1);
        viewIds.put(R.id.main_item_img, 2);
        viewIds.put(R.id.main_item_text, 3);
        viewIds.put(R.id.main_item_red_dot, 4);
        viewIds.put(R.id.left_divider, 5);
        viewIds.put(R.id.right_divider, 6);
        viewIds.put(R.id.bottom_divider, 7);
    }


    public MainItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus one for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private MainItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows MainItemBinding2's parameters, so slot 7, the bottom divider,
        // comes first and slot 0, the root, comes seventh.
        super(bindingComponent, root, 0, (View) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[5], (ImageView) bindings[2]
            , (View) bindings[4], (TextView) bindings[3]
            , (RelativeLayout) bindings[0], (View) bindings[6]
            );

        // rootLayout is slot 0, so this clears the root's own tag before setRootTag records the
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


    /**
     * Accepts any id and stores nothing, so callers always see success.
     */
    @Override
    public boolean setVariable (int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
