/*
 * Concrete binding for a MotionLayout-rooted layout that holds an icon, two texts, a button and a
 * FrameLayout container. Construction collects the views with mapBindings, passes them to
 * NativeAdBaseBinding, marks the binding dirty and schedules a rebind. On each pass with the dirty
 * bit set, executeBindings applies padding insets to rootLayout through WindowInsetsBinder.
 * mOldFlag carries the value used on the previous pass, so the first call sees false and every
 * later call sees true.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.WindowInsetsBinder;
import com.antivirusmaster.oneboostcleaner.R;

public class NativeAdBinding extends NativeAdBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Records whether an insets pass has already run. It starts false and is set true after the
     * first pass, then passed back as the previous value.
     */
    public boolean mOldFlag;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_iv, 1);
        sViewsWithIds.put(R.id.content_txt, 2);
        sViewsWithIds.put(R.id.copyright, 3);
        sViewsWithIds.put(R.id.ship_button, 4);
        // The five ids use slots 1 to 5 and the root takes slot 0, so mapBindings builds 6
        // entries.
        sViewsWithIds.put(R.id.native_container, 5);
    }

    public NativeAdBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slots 2, 3, 1, 0, 5, 4. Slot 0 is the
        // MotionLayout root.
        super(
                bindingComponent, root, 0,
                (AppCompatTextView) bindings[0x2],
                (AppCompatTextView) bindings[0x3],
                (AppCompatImageView) bindings[0x1],
                (MotionLayout) bindings[0x0],
                (FrameLayout) bindings[0x5],
                (AppCompatTextView) bindings[0x4]
        );

        rootLayout.setTag(null);
        setRootTag(root);

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and clearing under one lock means an invalidateAll that arrives during the
            // insets call sets the bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }

        // Only bit 0 is ever set, so the flag is true after construction or invalidateAll and
        // false once a pass has consumed it.
        final boolean flag = (dirtyFlags & 0x1L) != 0x0L;

        if (flag) {
            // mOldFlag is read here before the next block updates it. Example: on the first pass
            // the calls get false in those two slots, and after invalidateAll the next pass gets
            // true.
            WindowInsetsBinder.applyPaddingInsets(
                    rootLayout,
                    false, mOldFlag, false, mOldFlag, false, true, false, true
            );
        }
        // Kept after the call so the insets call above always receives the value from the previous
        // pass.
        if (flag) {
            mOldFlag = true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
