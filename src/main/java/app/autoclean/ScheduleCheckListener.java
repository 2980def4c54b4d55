/*
 * On each toggle of a schedule row, the new state is written into the item's schedule enabled
 * flag, the row label is tinted blue when on and gray when off, and the row's current adapter
 * position and item are reported to the owning adapter's listener. The item, holder and owner
 * fields are stored as Object and cast back in onCheckedChanged according to kind, so each
 * constructor fixes kind together with matching types.
 */
package app.autoclean;

import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;

import com.antivirusmaster.oneboostcleaner.R;

import app.autoscan.AutoScanAdapter;
import app.schedule.ScheduleScanItem;
import app.schedule2.ScheduleCleanItem;

// Checked change listener shared by the schedule clean (kind 0) and scan (kind 1) adapters.
public final class ScheduleCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Any value other than 0 takes the scan branch; only the two constructors set it, to 0 or 1.
     */
    public final int kind;
    public final Object item;
    public final Object holder;
    public final Object owner;

    public ScheduleCheckListener(ScheduleCleanItem item, AutoCleanAdapter.ItemViewHolder holder, AutoCleanAdapter owner) {
        this.kind = 0;
        this.item = item;
        this.holder = holder;
        this.owner = owner;
    }

    public ScheduleCheckListener(ScheduleScanItem item, AutoScanAdapter.AutoScanViewHolder holder, AutoScanAdapter owner) {
        this.kind = 1;
        this.item = item;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.kind == 0) {
            ScheduleCleanItem item = (ScheduleCleanItem) this.item;
            AutoCleanAdapter.ItemViewHolder holder = (AutoCleanAdapter.ItemViewHolder) this.holder;
            AutoCleanAdapter owner = (AutoCleanAdapter) this.owner;
            if (isChecked) {
                item.scheduleItem.enabled = isChecked;
                // The color is resolved with a null theme, so theme attributes do not affect it.
                holder.binding.labelText.setTextColor(ResourcesCompat.getColor(owner.context.getResources(), R.color.colorTextBlue, null));
                // getAdapterPosition is read when the toggle fires, not when the row is bound, so
                // the position tracks list moves and can be RecyclerView.NO_POSITION (-1) while
                // the holder is being removed.
                owner.listener.onCleanItemChecked(holder.getAdapterPosition(), item);
            } else {
                item.scheduleItem.enabled = isChecked;
                holder.binding.labelText.setTextColor(ResourcesCompat.getColor(owner.context.getResources(), R.color.colorTextGray, null));
                owner.listener.onCleanItemChecked(holder.getAdapterPosition(), item);
            }
        } else {
            ScheduleScanItem item = (ScheduleScanItem) this.item;
            AutoScanAdapter.AutoScanViewHolder holder = (AutoScanAdapter.AutoScanViewHolder) this.holder;
            AutoScanAdapter owner = (AutoScanAdapter) this.owner;
            if (isChecked) {
                item.scheduleItem.enabled = isChecked;
                holder.binding.labelText.setTextColor(ResourcesCompat.getColor(owner.context.getResources(), R.color.colorTextBlue, null));
                owner.listener.onScanItemChecked(holder.getAdapterPosition(), item);
            } else {
                item.scheduleItem.enabled = isChecked;
                holder.binding.labelText.setTextColor(ResourcesCompat.getColor(owner.context.getResources(), R.color.colorTextGray, null));
                owner.listener.onScanItemChecked(holder.getAdapterPosition(), item);
            }
        }
    }
}
