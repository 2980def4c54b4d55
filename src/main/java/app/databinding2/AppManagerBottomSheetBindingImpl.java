/*
 * Binds the bottom sheet layout by finding its views once, and does no work on later binding
 * passes. The public constructor walks the inflated tree with mapBindings into a six-slot array,
 * using sViewsWithIds to put each id-bearing view at a fixed index. The private constructor then
 * casts those slots into the base class. Rebinding is tracked by mDirtyFlags: construction and
 * invalidateAll set it and call requestRebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class AppManagerBottomSheetBindingImpl extends AppManagerBottomSheetBinding  {

    /**
     * Maps each view id to its slot in the bindings array. For example, the continue button's id
     * maps to 5, so bindings[5] is the one cast to Button below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appmanager_bottom_sheet_icon_app_cv, 1);
        sViewsWithIds.put(R.id.appmanager_bottom_sheet_title_txt, 2);
        sViewsWithIds.put(R.id.appmanger_bottom_sheet_continue_btn, 5);
        sViewsWithIds.put(R.id.appmanger_bottom_sheet_permiss_float_ll, 4);
        sViewsWithIds.put(R.id.appmanger_bottom_sheet_permiss_scan_ll, 3);
    }
    /**
     * Starts at -1 so that every bit reads as dirty until the constructor narrows it to the single
     * flag 0x1.
     */
    public long mDirtyFlags = -1;

    public AppManagerBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
            null, sViewsWithIds));
    }
    private AppManagerBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }
}
