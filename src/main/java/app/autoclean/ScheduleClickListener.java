/*
 * Forwards a tap on a schedule row to the owning adapter's listener, passing the row's item and
 * the holder's adapter position read at click time. Fields are held as Object and cast back
 * according to kind, so the constructor that set kind also fixed their types; any kind other than
 * 0 is handled as a scan row.
 */
package app.autoclean;

import android.view.View;

import app.autoscan.AutoScanAdapter;
import app.schedule.ScheduleScanItem;
import app.schedule2.ScheduleCleanItem;

// Item click listener shared by the schedule clean (kind 0) and scan (kind 1) adapters.
public final class ScheduleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;
    public final Object item;

    public ScheduleClickListener(AutoCleanAdapter owner, AutoCleanAdapter.ItemViewHolder holder, ScheduleCleanItem item) {
        this.kind = 0;
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    public ScheduleClickListener(AutoScanAdapter owner, AutoScanAdapter.AutoScanViewHolder holder, ScheduleScanItem item) {
        this.kind = 1;
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public void onClick(View v) {
        if (this.kind == 0) {
            AutoCleanAdapter owner = (AutoCleanAdapter) this.owner;
            AutoCleanAdapter.ItemViewHolder holder = (AutoCleanAdapter.ItemViewHolder) this.holder;
            ScheduleCleanItem item = (ScheduleCleanItem) this.item;
            // The position is read on click rather than at bind time, so it follows list moves and
            // can be NO_POSITION (-1) during removal.
            owner.listener.onCleanItemClick(holder.getAdapterPosition(), item);
        } else {
            AutoScanAdapter owner = (AutoScanAdapter) this.owner;
            AutoScanAdapter.AutoScanViewHolder holder = (AutoScanAdapter.AutoScanViewHolder) this.holder;
            ScheduleScanItem item = (ScheduleScanItem) this.item;
            owner.listener.onScanItemClick(holder.getAdapterPosition(), item);
        }
    }
}
