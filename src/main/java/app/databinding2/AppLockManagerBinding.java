/*
 * Holds a layout of two images, a text view, a relative layout and a linear layout for the Android
 * data binding library. The constructor collects these five views plus the root with mapBindings,
 * passes the five to the base class, clears the root's tag, registers itself on the root and asks
 * for a first pass. No data is bound, so executeBindings, invalidateAll and hasPendingBindings
 * only handle mDirtyFlags under the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AppLockManagerBinding extends BaseImageTextLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.intruder_button, 1);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.applock_manager_iv_advanced, 2);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.select_all_button, 3);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.header_title, 4);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.check_button, 5);
    }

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
        return false;
    }

    public AppLockManagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at 0 plus indices 1 to 5 from sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    // The views have to be looked up before the superclass constructor receives them.
    private AppLockManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts throw ClassCastException if the layout holds a different view type at any of
        // these ids.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[4],
                (RelativeLayout) bindings[1], (LinearLayout) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);


        // Registering on the root lets the library return this binding for that view later.
        setRootTag(root);
        invalidateAll();
    }
}
