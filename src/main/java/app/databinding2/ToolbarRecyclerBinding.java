/*
 * Binds a list screen with a ConstraintLayout root in slot 0, two tagged views in slots 1 and 2
 * and six id-mapped views in slots 3 to 8; every slot except the root goes to the base class. The
 * constructor clears the tags on titleText, the root and recyclerView, sets bit 0 and requests a
 * rebind. Each rebind with bit 0 set applies margin insets to titleText and padding insets to the
 * root and recyclerView. Every call passes mDirtyFlags_inset, which is false on the first pass and
 * true afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;
import app.binding.adapters.WindowInsetsBinder;

public class ToolbarRecyclerBinding extends RecyclerListBinding {

    /**
     * Maps slots 3 to 8; slots 1 and 2 have no entry and are found through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = (sViewsWithIds = new SparseIntArray());
        sparseIntArray.put(R.id.toolbar, 3);
        sparseIntArray.put(R.id.back_btn, 4);
        sparseIntArray.put(R.id.textView16, 5);
        sparseIntArray.put(R.id.progress_bar, 6);
        sparseIntArray.put(R.id.empty_layout, 7);
        sparseIntArray.put(R.id.textView54, 8);
    }

    public long mDirtyFlags = -1L;
    /**
     * False until the first applied pass, and nothing here sets it back afterwards.
     */
    public boolean mDirtyFlags_inset = false;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ToolbarRecyclerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 9 slots: the root, two tagged views and six mapped ones.
        this(
                component,
                root,
                ViewDataBinding.mapBindings(
                        component,
                        root,
                        9,
                        null,
                        sViewsWithIds
                )
        );
    }

    private ToolbarRecyclerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                0,
                (TextView) bindings[2],
                (ImageView) bindings[4],
                (LinearLayout) bindings[7],
                (ImageView) bindings[6],
                (RecyclerView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (LinearLayout) bindings[3]
        );
        // Removes the tags that were used to find these views.
        titleText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView.setTag(null);

        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        (
                this
        ).requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts any id and drops the value, since the layout binds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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

    /**
     * Takes and clears the flags under the lock, so an invalidateAll that arrives during the pass
     * is not lost.
     */
    @Override
    public void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Example: after the constructor or invalidateAll the flags are 1, so dirtyAll is 1 and
        // the three calls run.
        final long dirtyAll = dirtyFlags & 1L;

        if (dirtyAll != 0L) {
            // titleText and recyclerView get the flag in the fourth boolean and the root gets it
            // in the second, each with a fixed true four places later.
            WindowInsetsBinder.applyMarginInsets(
                    titleText,
                    false,
                    false,
                    false,
                    mDirtyFlags_inset,
                    false,
                    false,
                    false,
                    true
            );
            WindowInsetsBinder.applyPaddingInsets(
                    rootLayout,
                    false,
                    mDirtyFlags_inset,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false
            );
            WindowInsetsBinder.applyPaddingInsets(
                    recyclerView,
                    false,
                    false,
                    false,
                    mDirtyFlags_inset,
                    false,
                    false,
                    false,
                    true
            );
        }

        if (dirtyAll != 0L) {
            // Later passes send true in those positions.
            mDirtyFlags_inset = true;
            mDirtyFlags_inset = true;
            mDirtyFlags_inset = true;
        }
    }
}
