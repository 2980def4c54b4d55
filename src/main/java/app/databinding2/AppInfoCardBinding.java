/*
 * Binds a card layout to BaseAppInfoCardBinding by finding thirteen views by id and passing each
 * one to the superclass constructor. The constructor and invalidateAll set dirty bit 0x1 and
 * request a pass. executeBindings only clears that bit, so no view is changed after lookup.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.antivirusmaster.oneboostcleaner.R;

public class AppInfoCardBinding extends BaseAppInfoCardBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root card, so the id slots run from 1 to 13.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_app_img, 1);
        sViewsWithIds.put(R.id.title_app_txt, 2);
        sViewsWithIds.put(R.id.name_app_txt, 3);
        sViewsWithIds.put(R.id.advice_des, 4);
        sViewsWithIds.put(R.id.advice_txt, 5);
        sViewsWithIds.put(R.id.contains_virus_des, 6);
        sViewsWithIds.put(R.id.contains_virus_txt, 7);
        sViewsWithIds.put(R.id.virus_name_title, 8);
        sViewsWithIds.put(R.id.virus_name_content, 9);
        sViewsWithIds.put(R.id.install_date_des, 10);
        sViewsWithIds.put(R.id.install_date_txt, 11);
        sViewsWithIds.put(R.id.setting_more_btn, 12);
        sViewsWithIds.put(R.id.unistall_btn, 13);
    }

    /**
     * Starts with every bit set. The constructor narrows it to the single bit 0x1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public AppInfoCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 must be larger than the highest slot in sViewsWithIds (13), or mapBindings
        // would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private AppInfoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass parameters, not slot order. For example,
        // the fifth view argument is bindings[1], the icon ImageView. A wrong index only shows up
        // as a ClassCastException when the view types differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty so that the pass requested next runs executeBindings once after
        // construction.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer uses, so a concurrent
        // invalidateAll is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, so no value passed here reaches
        // executeBindings.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and any change is
        // reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the bits under the lock, which is what lets hasPendingBindings turn false after a
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
