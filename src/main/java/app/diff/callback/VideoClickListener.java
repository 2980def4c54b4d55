/*
 * Click listener for a video row of BigfileVideoListAdapter. It reads the item bound to the holder
 * at click time and passes it to the adapter's callback. Action 0 goes to onItemAdded, and every
 * other action goes to onItemRemoved.
 */
package app.diff.callback;

import android.view.View;

import com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter.BigfileVideoListAdapter;

import app.bigfile2.BigfileMediaItem;

public final class VideoClickListener implements View.OnClickListener {
    /**
     * Only the value 0 is special; all others share the removal branch.
     */
    public final int action;
    public final BigfileVideoListAdapter.VideoViewHolder holder;
    public final BigfileVideoListAdapter adapter;

    public VideoClickListener(BigfileVideoListAdapter.VideoViewHolder holder, BigfileVideoListAdapter adapter, int action) {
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
                // A null bound item is skipped, so no callback fires.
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
