/*
 * Holds the views of a bookmark row whose root is a RelativeLayout, with no binding variables or
 * expressions. mapBindings fills a five-slot array from the root at slot 0 and the four ids in
 * viewIds. The private constructor passes slots 4, 2, 1 and 3 to the base class in that order,
 * matching its parameter list. A rebind is requested once at construction, and it only clears
 * dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class BookmarkItemBinding extends IconPairBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.ll_container, 1);
        viewIds.put(R.id.iv_favicon, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.iv_delete, 4);
    }

    public BookmarkItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 5,
                        (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private BookmarkItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The base constructor takes the delete image first, then the favicon, the container and
        // the title, so the slot order here is not ascending.
        super(dataBindingComponent, view, 0,

                (ImageView) objArr[4],
                (ImageView) objArr[2],
                (LinearLayout) objArr[1],
                (TextView) objArr[3]
        );

        this.dirtyFlags = -1L;

        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        relativeLayout.setTag(null);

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
            // True from construction or invalidateAll until the next executeBindings clears the
            // flags.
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
