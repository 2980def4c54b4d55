/*
 * Concrete binding for the pattern login layout. The constructor maps two views, passes the
 * pattern view to the base class, keeps the ConstraintLayout root and schedules a first pass.
 * executeBindings applies padding insets to the root on each dirty pass, then marks insetsApplied
 * true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.applocker.applockui.screens.ui.pattern.PatternDotLockView;

import app.binding.adapters.WindowInsetsBinder;

public class LoginPatternBinding extends AbstractLoginPatternBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The pattern view is slot 1; slot 0, which has no id entry, is the root.
        sViewsWithIds.put(R.id.login_pattern_lock_view, 1);
    }
    // previous value handed to the insets adapter; true after the first binding
    public boolean insetsApplied;
    @NonNull
    public final ConstraintLayout root;

    public LoginPatternBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root plus the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LoginPatternBinding(@Nullable DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0 ,(PatternDotLockView) bindings[1]
);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x1 and asks for a rebind, which runs
        // executeBindings later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a rebind requested during the adapter call is not
            // lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The adapter reads the flag before the next block sets it, so it sees false once and
            // true on each later pass.
            WindowInsetsBinder.applyPaddingInsets(this.root, false, insetsApplied
                                                     , false
                                                     , false
                                                     , false
                                                     , true
                                                     , false, false);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            insetsApplied = true;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
