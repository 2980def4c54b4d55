/*
 * Holds a layout's two text views and one image for the Android data binding library; the
 * constructor looks them up with mapBindings, hands them to the base class, registers on the root
 * and requests a first pass. With no variables bound, the remaining methods only set, read or
 * clear mDirtyFlags under the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ApkListHeaderBinding extends BaseIconTextPairBinding {

    /**
     * Slot 0 has no entry here, so mapBindings must find the root by its binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.item_header_apk_list_type_txt, 1);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.item_header_apk_list_select_all_txt, 2);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.item_header_apk_list_checkbox_img, 3);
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

    public ApkListHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 4 must stay one above the highest index in sViewIds, or a view mapped past
        // the end cannot be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    // The views have to be looked up before the superclass constructor receives them.
    private ApkListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);


        setRootTag(root);
        // invalidateAll sets the flag to 1 and schedules executeBindings, which clears it.
        invalidateAll();
    }
}
