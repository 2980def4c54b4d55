/*
 * Steps through a queue of ad adapters one at a time. Each load failure removes the next adapter
 * from the head of the queue and attaches the current context to it. Once the queue is empty,
 * missing, or the context has been collected, it closes the dialog and shows a failure toast if a
 * context is still available.
 */
package app.sponsor;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import ads.adapter.AdapterBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SponsorLoader implements AdapterBase.AdapterCallback {
    public Dialog dialog;
    public List<AdapterBase> queue;
    public List<AdapterBase> completed = new ArrayList<>();
    public WeakReference<Context> contextRef;

    public final void dismissDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared even when dismiss throws, so a second call does nothing.
                dialog = null;
            }
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        advance(contextRef.get());
    }

    public final void advance(Context context) {
        if (queue != null && !queue.isEmpty() && context != null) {
            // Removing from the head uses each adapter once, so repeated failures walk the list in
            // order until it runs out.
            AdapterBase next = this.queue.remove(0);
            next.attachContext(context);
        } else {
            dismissDialog();
            if (context != null) {
                Toast.makeText(context, "Fail to load sponsor.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
