/*
 * Wraps a layout of two images and a text view for the Android data binding library: the
 * constructor gathers them with mapBindings, passes them to the base class, stores itself on the
 * root view and queues a first pass. Nothing is bound to data, so the other methods only track
 * mDirtyFlags, guarded by the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class AppItemBinding2 extends BaseTwoIconTextBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.iv_app_icon, 1);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.check_button, 2);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.tv_app_name, 3);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from creation until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never marks this binding dirty or triggers a
        // rebind.
        return false;
    }

    public AppItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    // The views have to be looked up before the superclass constructor receives them.
    private AppItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 2 (an image) comes before slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);


        setRootTag(root);
        invalidateAll();
    }
}
