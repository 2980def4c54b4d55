/*
 * Binds the optimize screen on top of AnimatedListBinding; its only per-pass work is inset padding
 * on the AnimatedRecyclerView. mapBindings fills a ten-slot array: index 0 is the root, indices 2
 * to 9 come from sViewsWithIds, and index 1, the recycler view, has no id entry. Construction and
 * invalidateAll set dirty flag 0x1 and call requestRebind. executeBindings copies and clears the
 * flags under the lock, applies insets through WindowInsetsBinder, then sets pendingUpdateBoolean.
 * setVariable returns true for every id and stores nothing.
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

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

public class OptimizeBindingImpl extends AnimatedListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.actionbar_layout, 6);
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.guideline27, 9);
        sViewsWithIds.put(R.id.intro_view, 3);
        sViewsWithIds.put(R.id.screen_back_btn, 7);
        sViewsWithIds.put(R.id.text_description, 5);
        sViewsWithIds.put(R.id.text_optimize, 4);
        sViewsWithIds.put(R.id.textView37, 8);
    }
    /**
     * Starts false, so only the first inset pass after construction receives false; every later
     * pass receives true.
     */
    public boolean pendingUpdateBoolean;
    public long mDirtyFlags = -1;

    public OptimizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
            null, sViewsWithIds));
    }

    private OptimizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (View) bindings[2]
            , (Guideline) bindings[9]
            , (LinearLayout) bindings[3]
            , (AnimatedRecyclerView) bindings[1]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Unlike the other mapped children, the recycler view has its tag cleared as well, just as
        // the root does.
        this.recyclerView.setTag(null);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: after invalidateAll, 0x1 is copied and cleared, and since 0x1 & 0x1 is non-zero,
        // the recycler view gets insets with the current pendingUpdateBoolean.
        if ((dirtyFlags & 0x1L) != 0) {
            WindowInsetsBinder.applyPaddingInsets(this.recyclerView, false, false, false, pendingUpdateBoolean, false, false, false, true);
        }
        // later passes hand the helper the flag set after the first one
        if ((dirtyFlags & 0x1L) != 0) {
            pendingUpdateBoolean = true;
        }
    }
}
