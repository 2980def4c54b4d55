/*
 * Holds the clipboard list item's views: the LinearLayout root plus the content text, time text
 * and check image found through viewIds. mapBindings fills a four-slot array, and slots 3, 1 and 2
 * are passed to the base class in that order. The binding has no variables, so its rebind only
 * resets dirtyFlags; it is requested once in the constructor and again by each invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ClipboardItemBinding extends ClipboardItemBindingBase {

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.item_clipboard_content, 1);
        viewIds.put(R.id.item_clipboard_time, 2);
        viewIds.put(R.id.item_clipboard_check_box, 3);
    }

    public ClipboardItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private ClipboardItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 3, the check image, comes first because the base constructor takes it before the
        // two texts.
        super(dataBindingComponent, view, 0,

                (ImageView) objArr[3], (TextView) objArr[1], (TextView) objArr[2]);

        this.dirtyFlags = -1L;

        LinearLayout linearLayout = (LinearLayout) objArr[0];
        linearLayout.setTag(null);

        setRootTag(view);

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object setCompound) {
        // Returns true for any id and keeps nothing, so setting a variable never changes a view.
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
