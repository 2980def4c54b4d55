/*
 * Finds a layout's views, hands them to AppManagerBinding2 and applies window-inset adjustments to
 * two of them through WindowInsetsBinder. The public constructor maps the view tree into a
 * nine-slot array with viewIdMap; the private one casts the slots, clears view tags and marks work
 * pending. pendingBits is the shared state: the constructor and invalidateAll set bit 0 and call
 * requestRebind, executeBindings reads and clears it under the lock, and hasPendingBindings
 * reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;

public class AppManagerBindingImpl extends AppManagerBinding2 {

    /**
     * Only bit 0x1 is tested; after construction every access is inside synchronized(this).
     */
    public long pendingBits = -1;
    /**
     * False on the first inset pass and true on every later one, because executeBindings sets it
     * after its calls.
     */
    public boolean dirtyFlag;

    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids fill slots 3 to 8; slots 0 to 2 are not in this map and reach the array through
        // mapBindings by other means.
        viewIdMap.put(R.id.linearLayout2                   , 3);
        viewIdMap.put(R.id.appmanager_back_img             , 4);
        viewIdMap.put(R.id.appmanger_tab_layout_ll         , 5);
        viewIdMap.put(R.id.appmanger_uninstaller_btn       , 6);
        viewIdMap.put(R.id.appmanger_apk_file_btn          , 7);
        viewIdMap.put(R.id.appmanager_viewpager_vp         , 8);
    }


    public AppManagerBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Array length 9 covers the highest slot, 8; null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private AppManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 1 the content layout and slot 2 the container; zero local
        // fields means nothing is observed.
        super(bindingComponent, root, 0
                , (FrameLayout)bindings[2]     // container
                , (ImageView)bindings[4]       // back_image
                , (ConstraintLayout)bindings[1]
                , (ViewPager)bindings[8]
                , (TextView)bindings[7]             // apk_file
                , (LinearLayout)bindings[5]
                , (TextView)bindings[6]

                , (LinearLayout)bindings[3]        // linearLayout2
        );

        // Tags on the mapped views are reset to null after mapping, and setRootTag then links the
        // root to this binding.
        linearContainer.setTag(null);
        contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Setting bit 0 before requestRebind makes the first executeBindings apply the insets.
        synchronized (this) {
            pendingBits = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long pendingLocal;
        // Copy and clear under one lock, so an invalidateAll arriving during the pass sets bit 0
        // again and schedules another pass rather than being lost.
        synchronized (this) {
            pendingLocal = pendingBits;
            pendingBits = 0L;
        }

        boolean atLeastOneDirty = false;
        if ((pendingLocal & 0x1L) != 0x0L) {
            atLeastOneDirty = true;
        }

        if ( atLeastOneDirty ) {
            // Example: the first pass sends dirtyFlag false as the fourth boolean for the
            // container margins and as the second boolean for the content padding; a pass after
            // invalidateAll sends true in those places.
            WindowInsetsBinder.applyMarginInsets(linearContainer, false, false, false, dirtyFlag, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(contentLayout, false, dirtyFlag, false, false, false, true, false, false);
            dirtyFlag       = true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass.
            return pendingBits != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and discards the value; this binding holds no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingBits = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

}
