/*
 * Binds the accessibility guide layout. A static table maps eight view IDs to slots, the public
 * constructor has the data-binding runtime gather the views into a nine-slot array, and the
 * private constructor casts each slot and hands the views to the superclass. The only state is
 * dirtyFlags: construction and invalidateAll set it to 1 and schedule a rebind, executeBindings
 * sets it back to 0, and hasPendingBindings reports whether it is nonzero. No variables or
 * observable fields are bound, so a rebind changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class AccessibilityGuideBinding2 extends RelativeLayoutBindingBase  {

    /**
     * Maps each child view ID to its slot in the bindings array; slots run from 1 to 8, and slot 0
     * is left for the root container.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1 (every bit set) and is overwritten with 1 in the constructor; any nonzero value
     * means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.no1, 1);
        viewIds.put(R.id.no1_text, 2);
        viewIds.put(R.id.vertical_line, 3);
        viewIds.put(R.id.no2, 4);
        viewIds.put(R.id.no2_text, 5);
        viewIds.put(R.id.accessibility_description, 6);
        viewIds.put(R.id.skip_button, 7);
        viewIds.put(R.id.enable_button, 8);
    }


    public AccessibilityGuideBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is one more than the largest slot in viewIds, so index 8, the enable button,
        // fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private AccessibilityGuideBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot numbers; for example slot
        // 6, the description text, is passed first.
        super(bindingComponent, root, 0, (TextView) bindings[6]
            , (TextView) bindings[8], (TextView) bindings[1]
            , (TextView) bindings[2], (TextView) bindings[4]
            , (TextView) bindings[5], (RelativeLayout) bindings[0]
            , (TextView) bindings[7], (ImageView) bindings[3]
            );

        // Clears the plain tag left on the container after mapping; setRootTag then attaches this
        // binding to the root view.
        this.container.setTag(null);
        setRootTag(root);
        // The flag is set under the same lock the other methods use, so the pending state is
        // visible before the rebind is scheduled.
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
