/*
 * Holds six views of a dialog layout for TitleBaseBinding: two button texts, two background views,
 * an image and a message text. The constructor maps them by id, sets one dirty bit and requests a
 * rebind. executeBindings only clears the bit, so the views are never written from here.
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

public class CleanDialogBinding extends TitleBaseBinding {

    // view ids mapped to their slot in the bindings array
    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public CleanDialogBinding(@Nullable DataBindingComponent b, @NonNull View root) {
        // The array has seven slots. viewIds fills 1 to 6, and slot 0 holds the root
        // ConstraintLayout, which is not in viewIds.
        this(b, root, ViewDataBinding.mapBindings(b, root, 7, null, viewIds));
    }

    private CleanDialogBinding(DataBindingComponent b, View root, Object[] bindings) {
        // Arguments follow TitleBaseBinding's constructor order. Slots 3 and 1 are cast only to
        // View, so those views may be of any type without failing the cast.
        super(b, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[3]
                , (View) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cancel_button, 5);
        viewIds.put(R.id.clean_button, 6);
        viewIds.put(R.id.content_bg, 3);
        viewIds.put(R.id.header_bg, 1);
        viewIds.put(R.id.imageView7, 2);
        // This id comes from another library's R class rather than the app's own. The layout's
        // view must use that id for slot 4 to be filled.
        viewIds.put(com.applovin.sdk.R.id.message, 4);
    }
}
