/*
 * Holds the views of the file scanner optimize layout, whose ConstraintLayout root has a Guideline
 * among its children. mapBindings fills a five-slot array from viewIds, with slot 0 as the root.
 * The private constructor forwards slots 1, 2, 4 and 3 to the base class. No variable or
 * observable feeds any view, so each rebind only clears dirtyFlags, whether it is requested at
 * construction or by invalidateAll.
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

public class FileScannerOptimizeBinding extends GuidelineBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.file_scanner_optimize_title_txt, 1);
        viewIds.put(R.id.func_info, 2);
        viewIds.put(R.id.smile_img, 3);
        viewIds.put(R.id.guideline19, 4);
    }

    public FileScannerOptimizeBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private FileScannerOptimizeBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The guideline at slot 4 is passed before the image at slot 3 because that is the base
        // constructor's order. Swapping them would fail the Guideline and ImageView casts.
        super(dataBindingComponent, view, 0,

                (TextView) objArr[1], (LinearLayout) objArr[2], (Guideline) objArr[4], (ImageView) objArr[3]);

        this.dirtyFlags = -1L;

        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);

        setRootTag(view);

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object setCompound) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind. Afterwards, hasPendingBindings returns false
            // until invalidateAll sets the flag again.
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
