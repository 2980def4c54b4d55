/*
 * Binds a LinearLayout row whose four id-mapped views reach the base class through the
 * constructor. The layout has no variables, so setVariable ignores its input and executeBindings
 * only clears the dirty flag. A rebind therefore changes nothing on screen; it only makes
 * hasPendingBindings return false.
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

public class AppDraroTorItemBinding extends SummaryItemBinding {

    /**
     * Slots 1 to 4; slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_app_lock_notification_app_ic, 1);
        sparseIntArray.put(R.id.item_app_lock_notification_app_name, 2);
        sparseIntArray.put(R.id.item_app_lock_notification_hidden, 3);
        sparseIntArray.put(R.id.item_app_lock_notification_check_box, 4);
    }

    public long mDirtyFlags = -1;

    public AppDraroTorItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 5 covers the root plus the four mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AppDraroTorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, so slot 4 comes before slot 3.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[4], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        setRootTag(root);
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until the next executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No views are updated here; clearing the flag is the whole pass.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
