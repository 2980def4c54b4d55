/*
 * Click listener for an audio row of BigfileAudioListAdapter. It reads the item bound to the row's
 * view holder and reports it to the adapter's callback. The action code fixed at construction
 * picks the method: 0 calls onItemAdded and any other value calls onItemRemoved.
 */
package app.diff.callback;

import android.view.View;

import com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter.BigfileAudioListAdapter;

import app.bigfile2.BigfileMediaItem;

public final class AudioClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, such as 1 or -1, takes the default branch.
     */
    public final int action;
    public final BigfileAudioListAdapter.AudioViewHolder holder;
    public final BigfileAudioListAdapter adapter;

    public AudioClickListener(BigfileAudioListAdapter.AudioViewHolder holder, BigfileAudioListAdapter adapter, int action) {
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
                // When getBoundItem returns null the click is dropped with no callback.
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
