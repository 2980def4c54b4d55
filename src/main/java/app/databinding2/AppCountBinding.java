/*
 * Concrete binding for a layout whose only bound work is applying window insets as padding to one
 * view. The public constructor maps views by id into a seven-slot array, and the private one casts
 * the slots into the superclass constructor, marks the binding dirty and requests a rebind.
 * executeBindings later takes the dirty bit under the object lock and calls the inset adapter,
 * then sets mOldBooleanTrue so the first bind differs from later ones.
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
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

import app.binding.adapters.WindowInsetsBinder;

public class AppCountBinding extends databinding.ResolveDoneScreenBinding {

    /**
     * Maps each layout view id to its slot in the array built by mapBindings, leaving slot 0 for
     * the root. These slot numbers must match the casts in the private constructor: smile_img goes
     * to slot 5, which is cast to ImageView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countapp_txt, 1);
        sViewsWithIds.put(R.id.func_info, 2);
        sViewsWithIds.put(R.id.total_size, 3);
        sViewsWithIds.put(R.id.total_txt, 4);
        sViewsWithIds.put(R.id.smile_img, 5);
        sViewsWithIds.put(R.id.guideline19, 6);
    }

    public AppCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AppCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1],
                (LinearLayout) bindings[2], (Guideline) bindings[6], (ImageView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4]);
        // mapBindings has already located this view, so its tag is cleared, and setRootTag then
        // records this binding on the root view.
        this.body.setTag(null);
        setRootTag(root);
        // Field initializers have run by this point and set every bit, so narrowing the flags to 1
        // leaves only the bit that executeBindings tests.
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so an invalidateAll running at the
        // same time is either consumed now or leaves bit 0 set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long rebindAll = dirtyFlags & 0x1L;
        if (rebindAll != 0) {
            // The adapter gets mOldBooleanTrue in the fourth flag position and literal true in the
            // last. mOldBooleanTrue is false on the first pass and true on every later one.
            WindowInsetsBinder.applyPaddingInsets(this.body, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        if (rebindAll != 0) {
            this.mOldBooleanTrue = true;
        }
    }

    // previous value handed to the inset adapter
    public boolean mOldBooleanTrue;
    /**
     * Any nonzero value makes hasPendingBindings true, but only bit 0 makes executeBindings do
     * work.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
