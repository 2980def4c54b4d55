/*
 * Binds the battery screen layout and applies window insets to four of its views. The constructor
 * maps six slots: slots 0 to 3 are found by tag and slots 4 and 5 by id. It passes them to
 * BaseBatteryBinding, clears the tags and schedules a rebind with pendingFlags set to 1. When bit
 * 0 is set, executeBindings calls WindowInsetsBinder for actionBarView, batteryView, body and
 * batteryInfo, forwarding isCharging into some argument positions. The binding has no variables,
 * so only invalidateAll triggers that work again.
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
import com.example.antivirus.applock.clean.ui.savebattery.AnimationBatteryView;

import app.binding.adapters.WindowInsetsBinder;

public class BatteryBinding extends BaseBatteryBinding {

    public long pendingFlags = -1L;
    /**
     * Starts false and is forwarded to WindowInsetsBinder. executeBindings sets it to true after
     * its first full pass, so later passes forward true.
     */
    public boolean isCharging;

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Only slots 4 and 5 are matched by id. The other four slots come from tags in the layout.
        viewIndexes.put(R.id.icon_battery_view, 4);
        viewIndexes.put(R.id.back_img, 5);
    }

    public BatteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private BatteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[5], (AnimationBatteryView) bindings[2], (ConstraintLayout) bindings[0], (View) bindings[4], (TextView) bindings[3]);
        // Clears the tags that let mapBindings find slots 0 to 3, so those views no longer carry
        // binding markers.
        this.actionBarView.setTag(null);
        this.batteryView.setTag(null);
        this.body.setTag(null);
        this.batteryInfo.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and resetting under one lock means a concurrent invalidateAll either lands in
        // this pass or leaves the 1 for the next pass.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Example: right after construction dirtyFlags is 1, so rebindAll is 1 and the four calls
        // run with isCharging false. A second pass without invalidateAll finds 0 and does nothing.
        long rebindAll = dirtyFlags & 1L;
        if (rebindAll != 0L) {
            WindowInsetsBinder.applyPaddingInsets(this.actionBarView, false, this.isCharging, false, false, false, true, false, false);
            WindowInsetsBinder.applyMarginInsets(this.batteryView, false, this.isCharging, false, this.isCharging, false, true, false, true);
            WindowInsetsBinder.applyPaddingInsets(this.body, false, this.isCharging, false, false, false, true, false, false);
            WindowInsetsBinder.applyMarginInsets(this.batteryInfo, false, false, false, this.isCharging, false, false, false, true);
        }
        if (rebindAll != 0L) {
            this.isCharging = true;
            this.isCharging = true;
            this.isCharging = true;
            this.isCharging = true;
            this.isCharging = true;
        }
    }
}
