/*
 * Holds the views of the permission detail dialog: a ConstraintLayout root with a line text, an
 * icon image, a title text and a content text. mapBindings fills a five-slot array, and the
 * constructor hands slots 4, 1, 2 and 3 to the base class in that order. The binding uses no
 * variables, so each rebind only clears dirtyFlags; the first one is requested at construction.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class PermissionDetailDialogBinding extends PermissionItemBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.dialog_detail_line_txt, 1);
        viewIds.put(R.id.dialog_detail_permission_icon_img, 2);
        viewIds.put(R.id.dialog_detail_title_permission_txt, 3);
        viewIds.put(R.id.dialog_detail_content_txt, 4);
    }

    public PermissionDetailDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private PermissionDetailDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The content text at slot 4 leads because the base class takes it first. The TextView
        // casts would still pass if it were swapped with slot 1 or 3, so a wrong order would only
        // show as text in the wrong view.
        super(dataBindingComponent, view, 0,

                (TextView) objArr[4], (TextView) objArr[1], (ImageView) objArr[2], (TextView) objArr[3]

        );

        this.dirtyFlags = -1L;


        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);

        // Registers this binding on the root view passed in.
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
