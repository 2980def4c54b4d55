/*
 * Maps a layout's views into an eighteen-slot array, passes them cast to BigFilePhotosBinding, and
 * applies window-inset adjustments to four of them. viewIdMap fills slots 5 to 17; slots 0 to 4
 * are not in it. The constructor and invalidateAll set bit 0 of pendingBits and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, then calls WindowInsetsBinder for
 * headerLayout, recyclerView, deleteButton and bottomLayout, feeding dirtyFlag into each call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

public class FileManagerBindingImpl extends BigFilePhotosBinding {

    /**
     * Only bit 0x1 is tested; accesses after construction happen inside synchronized(this).
     */
    public long pendingBits = -1;
    /**
     * False during the first inset pass, true afterwards.
     */
    public boolean dirtyFlag;

    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers must stay below the array length of 18 given to mapBindings.
        viewIdMap.put(R.id.selectall_btn                 , 5);

        viewIdMap.put(R.id.back_btn                 , 6);
        viewIdMap.put(R.id.title_txt                , 7);

        viewIdMap.put(R.id.linearLayout5               , 8);
        viewIdMap.put(R.id.sort_by_size_button               , 9);
        viewIdMap.put(R.id.sort_by_date_button               , 10);
        viewIdMap.put(R.id.sort_by_name_button               , 11);
        viewIdMap.put(R.id.order_by_button               , 12);

        viewIdMap.put(R.id.empty_image               , 13);
        viewIdMap.put(R.id.empty_txt               , 14);

        viewIdMap.put(R.id.empty_native_container               , 15);

        viewIdMap.put(R.id.loading_parent               , 16);
        viewIdMap.put(R.id.loading_img               , 17);

    }


    public FileManagerBindingImpl(@Nullable DataBindingComponent bindingComponent
                                     , @NonNull View root) {
        // 18 is the highest slot, 17, plus one; null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }

    private FileManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow BigFilePhotosBinding's parameter order, not slot order: slot 1 comes first,
        // slot 7 last. A view of the wrong type in a slot fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout)bindings[1]

                , (ImageView) bindings[6]        // back button
                , (AnimatedRecyclerView) bindings[2]        // recycler view

                , (TextView) bindings[3]
                , (ImageView) bindings[13]

                , (FrameLayout) bindings[15]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[17]
                , (RelativeLayout) bindings[16]
                , (ImageView) bindings[12]
                , (ImageView) bindings[5]

                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
        );

        // Mapped views and the root get their tags reset to null, then setRootTag links the root
        // to this binding.
        headerLayout.setTag(null);
        recyclerView.setTag(null);
        deleteButton.setTag(null);
        bottomLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Setting bit 0 before requestRebind makes the first executeBindings run all four inset
        // calls.
        synchronized (this) {
            pendingBits = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long pendingLocal;
        // Copying and clearing under one lock means an invalidateAll during the pass sets bit 0
        // again and triggers a fresh pass instead of being lost.
        synchronized (this) {
            pendingLocal = pendingBits;
            pendingBits = 0L;
        }

        boolean atLeastOneDirty = false;
        if ((pendingLocal & 0x1L) != 0x0L) {
            atLeastOneDirty = true;
        }

        if ( atLeastOneDirty ) {

            // Header and list get padding calls, delete button and bottom layout get margin calls;
            // dirtyFlag is the second boolean for the header and the fourth for the other three.
            WindowInsetsBinder.applyPaddingInsets(headerLayout, false, dirtyFlag, false, false, false, true, false, false);
            WindowInsetsBinder.applyPaddingInsets(recyclerView, false, false, false, dirtyFlag, false, false, false, true);

            WindowInsetsBinder.applyMarginInsets(deleteButton, false, false, false, dirtyFlag, false, false, false, true);
            WindowInsetsBinder.applyMarginInsets(bottomLayout, false, false, false, dirtyFlag, false, false, false, true);
            // Set after all four calls, so pass one sends false to each and a pass after
            // invalidateAll sends true.
            dirtyFlag       = true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the mask.
            return pendingBits != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and discards the value; no variables are held.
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
        // Nothing is observed, so field changes never mark work.
        return false;
    }

}
