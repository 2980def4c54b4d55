/*
 * Binding for a layout rooted in a CardView that holds eight AppCompat text views, one image view
 * and one edit text, each located by resource id. The static viewIdMap gives each id a slot from 1
 * to 10. mapBindings fills an 11-slot array from the inflated tree, with the root card in slot 0,
 * and the private constructor casts the slots and hands them to EditTextBinding. With no layout
 * variables, dirtyFlags alone carries state between invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class FeedbackBinding extends EditTextBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;
    static {
        viewIdMap = new SparseIntArray();
        // Each slot number here must match the index that the private constructor casts, and slot
        // 0 stays free for the root.
        viewIdMap.put(R.id.close, 1);
        viewIdMap.put(R.id.txt_your_feedback, 2);
        viewIdMap.put(R.id.cannot_scan_virus, 3);
        viewIdMap.put(R.id.draining_battery, 4);
        viewIdMap.put(R.id.add_too_many_ads, 5);
        viewIdMap.put(R.id.unattractive_interface, 6);
        viewIdMap.put(R.id.app_has_been_lagging, 7);
        viewIdMap.put(R.id.feedback_box, 8);
        viewIdMap.put(R.id.limit_text, 9);
        viewIdMap.put(R.id.btn_send_feedback, 10); } public FeedbackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap)); } private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow EditTextBinding's parameter order rather than slot order, with slot 5
        // first and slot 6 last. Swapping two lines would give a superclass field the wrong view
        // or fail the cast.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind is requested only after the views exist and the root
        // tag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
