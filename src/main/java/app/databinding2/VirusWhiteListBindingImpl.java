/*
 * Maps a layout's views into a six-slot array, passes them cast to RecyclerBinding, and applies
 * window-inset padding to its headerLayout and recyclerView. viewIdMap fills slots 3 to 5; slot 0
 * is the root, and mapBindings reaches slots 1 and 2 without the map. The constructor and
 * invalidateAll set bit 0 of pendingBits. executeBindings clears it under the lock and runs the
 * inset calls, after which dirtyFlag stays true.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

public class VirusWhiteListBindingImpl extends RecyclerBinding {

    /**
     * Only bit 0x1 is tested; accesses after construction hold this object's lock.
     */
    public long pendingBits = -1;
    public boolean dirtyFlag;
    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots must stay below the array length 6 given to mapBindings.
        viewIdMap.put(R.id.virus_white_list_result_back_img   , 3);
        viewIdMap.put(R.id.empty_layout                       , 4);
        viewIdMap.put(R.id.textView54                         , 5);
    }


    public VirusWhiteListBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private VirusWhiteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows RecyclerBinding's parameters, with slot 4 first and slot 2 last; a
        // mistyped slot fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout)bindings[4]            // empty_layout
                , (TextView)bindings[5]                // textView54
                , (LinearLayout)bindings[1]
                , (ImageView)bindings[3]               // back image
                , (AnimatedRecyclerView)bindings[2]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Mapped views and the root get their tags reset to null before setRootTag links the root
        // to this binding.
        headerLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);

        // Setting bit 0 before requestRebind makes the first pass apply the padding.
        synchronized (this) {
            pendingBits = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long pendingLocal;
        // Snapshot and clear under one lock, so an invalidateAll during the pass triggers another
        // pass.
        synchronized (this) {
            pendingLocal = pendingBits;
            pendingBits = 0L;
        }

        boolean atLeastOneDirty = false;
        if ((pendingLocal & 0x1L) != 0x0L) {
            atLeastOneDirty = true;
        }

        if ( atLeastOneDirty ) {
            // First pass: dirtyFlag false goes in as the header's second boolean and the list's
            // fourth; passes after invalidateAll send true.
            WindowInsetsBinder.applyPaddingInsets(headerLayout, false, dirtyFlag, false, false, false, true, false, false);
            WindowInsetsBinder.applyPaddingInsets(recyclerView, false, false, false, dirtyFlag, false, false, false, true);
            dirtyFlag       = true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

}
