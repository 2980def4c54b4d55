/*
 * Click listener for a row of BigfileOtherListAdapter. It reads the item bound to the view holder
 * when clicked and passes it to the adapter's callback. Action 0 calls onItemAdded, and any other
 * action calls onItemRemoved.
 */
package app.diff.callback;

import android.view.View;

import com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter.BigfileOtherListAdapter;

import app.bigfile2.BigfileMediaItem;

public final class OtherClickListener implements View.OnClickListener {
    /**
     * Selects the callback: 0 for onItemAdded, every other value, for example 2, for
     * onItemRemoved.
     */
    public final int action;
    public final BigfileOtherListAdapter.OtherViewHolder holder;
    public final BigfileOtherListAdapter adapter;

    public OtherClickListener(BigfileOtherListAdapter.OtherViewHolder holder, BigfileOtherListAdapter adapter, int action) {
        this.action = action;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // action 0 forwards to onItemClick, any other value to onSelectClick
        switch (action) {
            case 0: {
                BigfileMediaItem item = holder.getBoundItem();
                // A null bound item ends the click without calling back.
                if (item != null) {
                    adapter.getCallback().onItemAdded(item);
                }
                return;
            }
            default: {
                BigfileMediaItem item = holder.getBoundItem();
                if (item != null) {
                    adapter.getCallback().onItemRemoved(item);
                }
                return;
            }
        }
    }
}
