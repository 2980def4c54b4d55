/*
 * Holds five views of a card layout for BannerBaseBinding and tracks rebinding with one dirty bit.
 * The constructor maps the views by id, clears the tag of the CardView in slot 0, sets the bit and
 * requests a rebind. executeBindings only clears the bit and setVariable stores nothing, so the
 * views change only through the base class fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class CardActionBinding extends BannerBaseBinding {

    // view ids mapped to their slot in the bindings array
    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public CardActionBinding(@Nullable DataBindingComponent b, @NonNull View root) {
        // The array has six slots. viewIds fills 1 to 5, and slot 0 is the CardView, which is
        // outside viewIds.
        this(b, root, ViewDataBinding.mapBindings(b, root, 6, null, viewIds));
    }

    private CardActionBinding(DataBindingComponent b, View root, Object[] bindings) {
        // The order follows BannerBaseBinding's constructor, so slot 5 comes first and slot 1
        // second. A wrong slot fails the cast or binds a field to the wrong view.
        super(b, root, 0
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]);
        ((CardView) bindings[0]).setTag(null);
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
        // Nothing is written to the views. Clearing the bit stops hasPendingBindings from
        // reporting true.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.action_btn, 5);
        viewIds.put(R.id.card_parent, 1);
        viewIds.put(R.id.des_action_txt, 4);
        viewIds.put(R.id.icon_img, 2);
        viewIds.put(R.id.name_action_txt, 3);
    }
}
