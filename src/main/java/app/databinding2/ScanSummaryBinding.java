/*
 * Binds a scan summary layout inside a ConstraintLayout root: an app-count text, an info
 * container, total-size and total texts, an image and a Guideline. viewIds gives these views slots
 * 1 to 6, and the runtime fills a seven-slot array. The private constructor casts the six views,
 * the Guideline included, and forwards them to the superclass. The dirty-flag cycle is the usual
 * one: 1 after construction or invalidateAll, 0 after executeBindings, and hasPendingBindings
 * reports which.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ScanSummaryBinding extends GuidelineBindingBase  {

    /**
     * The Guideline at slot 6 is mapped like any other view, which is why the array needs seven
     * slots.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.countapp_txt, 1);
        viewIds.put(R.id.func_info, 2);
        viewIds.put(R.id.total_size, 3);
        viewIds.put(R.id.total_txt, 4);
        viewIds.put(R.id.smile_img, 5);
        viewIds.put(R.id.guideline19, 6);
    }


    public ScanSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ScanSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 2, 6, 5, 3, 4 to match the superclass parameters.
        super(bindingComponent, root, 0, (TextView) bindings[1]
            , (LinearLayout) bindings[2], (Guideline) bindings[6]
            , (ImageView) bindings[5], (TextView) bindings[3]
            , (TextView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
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


    @Override
    public boolean setVariable (int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * There is nothing to write into the views; this only marks the pending rebind as done.
     */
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
