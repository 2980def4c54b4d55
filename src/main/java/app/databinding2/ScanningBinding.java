/*
 * Binds a file-scanning screen with a ConstraintLayout root in slot 0, statusText in slot 1 and
 * seven id-mapped views in slots 2 to 8, which go to the base class. Dirty state lives in bit 1
 * (value 2), which the constructor and invalidateAll set and executeBindings tests. Each such
 * rebind applies padding insets to the root and margin insets to statusText. Both calls pass
 * mDirtyFlags_inset, which is false on the first pass and true afterwards. setVariable accepts
 * variable id 3 but keeps nothing, so no view depends on it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.filescanner.CircleView;
import filescanner.viewmodel.FileScannerScanningViewModel;
import app.binding.adapters.WindowInsetsBinder;

public class ScanningBinding extends FileScanBinding {

    /**
     * Maps slots 2 to 8; slot 1, statusText, is found by its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = (sViewsWithIds = new SparseIntArray());
        sparseIntArray.put(R.id.linearLayout1, 2);
        sparseIntArray.put(R.id.filescanner_scanning_back_img, 3);
        sparseIntArray.put(R.id.filescanner_scanning_circle, 4);
        sparseIntArray.put(R.id.linearLayout2, 5);
        sparseIntArray.put(R.id.filescanner_scanning_time_chronometer, 6);
        sparseIntArray.put(R.id.filescanner_scanning_path_txt, 7);
        sparseIntArray.put(R.id.filescanner_dot_txt, 8);
    }

    public long mDirtyFlags = -1L;
    public boolean mDirtyFlags_inset = false;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView statusText;

    public ScanningBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 9 slots: the root, statusText and seven mapped views.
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

    private ScanningBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                0,
                (TextView) bindings[8],
                (ImageView) bindings[3],
                (CircleView) bindings[4],
                (TextView) bindings[7],
                (Chronometer) bindings[6],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[5]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        statusText = (TextView) bindings[1];
        statusText.setTag(null);

        // Both this step and the flag update finish before requestRebind, so the pass sees bit 1
        // set.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 2L;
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
     * Returns true only for id 3; any other id returns false. A null value passes the cast, while
     * a non-null value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (3 == variableId) {
            // The view model is type-checked by the cast but not kept.
            final FileScannerScanningViewModel scanningViewModel = (
                    (FileScannerScanningViewModel) variable
            );

            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is reported as handled.
        return false;
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Masks bit 1. Example: after the constructor the flags are 2, and 2 & 2 = 2, so the
        // insets run; after a pass the flags are 0 and nothing runs.
        final long dirtyAll = dirtyFlags & 2L;

        if (dirtyAll != 0L) {
            // The root gets the flag in the second boolean and statusText gets it in the fourth,
            // each with a fixed true four places later.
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
            WindowInsetsBinder.applyMarginInsets(
                    statusText,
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
        }
    }
}
