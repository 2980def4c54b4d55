/*
 * Click listener for a document row of BigfileDocumentListAdapter. It looks up the holder's bound
 * item at click time and reports it to the adapter's callback. Action 0 routes it to onItemAdded;
 * every other action code routes it to onItemRemoved.
 */
package app.diff.callback;

import android.view.View;

import com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter.BigfileDocumentListAdapter;

import app.bigfile2.BigfileMediaItem;

public final class DocumentClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 is told apart from all other values.
     */
    public final int action;
    public final BigfileDocumentListAdapter.DocumentViewHolder holder;
    public final BigfileDocumentListAdapter adapter;

    public DocumentClickListener(BigfileDocumentListAdapter.DocumentViewHolder holder, BigfileDocumentListAdapter adapter, int action) {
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
                // A holder with no bound item produces no callback.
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
