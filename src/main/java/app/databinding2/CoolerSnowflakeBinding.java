/*
 * Binds the cooler snowflake layout. The constructor maps eleven view slots, passes them to the
 * superclass in that class's parameter order and marks the binding dirty. On a pass with bit 1 of
 * dirtyFlags set, executeBindings makes WindowInsetsBinder calls on three views and then sets
 * insetsApplied. invalidateAll and executeBindings share dirtyFlags under the object lock, and
 * hasPendingBindings reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import app.binding.adapters.WindowInsetsBinder;

public class CoolerSnowflakeBinding extends CoolerSnowflakeBaseBinding{
    /**
     * Slots 3 to 10 are filled by id. Slots 0, 1 and 2 have no entry and are found through their
     * binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    // false on the first binding pass, true afterwards
    public boolean insetsApplied;
    /**
     * Every bit is set when the field is initialised. invalidateAll in the constructor then
     * reduces it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.img_cpu, 3);
        viewIndexMap.put(R.id.img_snowflakes, 4);
        viewIndexMap.put(R.id.guideline18, 5);
        viewIndexMap.put(R.id.img_snowflakes_inside, 6);
        viewIndexMap.put(R.id.center_line1, 7);
        viewIndexMap.put(R.id.center_line2, 8);
        viewIndexMap.put(R.id.temporary_view, 9);
        viewIndexMap.put(R.id.back_img, 10);
    }

    public CoolerSnowflakeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIndexMap));
    }

    // bindings holds the views of the layout, indexed as in viewIndexMap
    private CoolerSnowflakeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the three
        // Guidelines come from slots 7, 8 and 5. A cast that does not match the layout's view type
        // throws ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[10], (ConstraintLayout) bindings[0], (Guideline) bindings[7],
                (Guideline) bindings[8], (Guideline) bindings[5], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[6],
                (TextView) bindings[2], (View) bindings[9]);
        // These are the same three views that executeBindings later passes to WindowInsetsBinder.
        fullBarView.setTag(null);
        rootLayout.setTag(null);
        txtTallaRix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Snapshot and clear under the lock, so an invalidateAll made while the calls run still
        // leads to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;;
        }
        if ((dirtyFlags & 1L) != 0) {
            // The first pass passes insetsApplied as false and later passes pass true. fullBarView
            // and rootLayout share one argument pair, and txtTallaRix uses another.
            WindowInsetsBinder.applyPaddingInsets(fullBarView, false, insetsApplied, false, false, false, true, false, false);
            WindowInsetsBinder.applyPaddingInsets(rootLayout, false, insetsApplied, false, false, false, true, false, false);
            WindowInsetsBinder.applyMarginInsets(txtTallaRix, false, false, false, insetsApplied, false, false, false, true);
        }
        // Runs after the calls above. The next pass, after another invalidateAll, therefore passes
        // true.
        if ((dirtyFlags & 1L) != 0) {
            insetsApplied = true;
            insetsApplied = true;
            insetsApplied = true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Within this class, this is the only place that sets bit 1. A later insets pass therefore
     * needs an invalidateAll call.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue ) {
            return true;
    }

}
