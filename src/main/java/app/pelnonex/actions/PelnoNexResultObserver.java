/*
 * Five-way observer for the result screen, picked by type. Code 0 submits the list and shows the
 * empty state when it has no items, and code 1 shows the empty state on a true flag. Code 2 starts
 * a ResultLoadingTask once the screen is resumed, code 3 enables or disables boostButton, and any
 * other code writes an app count.
 */
package app.pelnonex.actions;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexResultScreen;

import java.util.List;

import app.databinding2.PelnoNexBinding;

public final class PelnoNexResultObserver implements Observer {
    public final int type;
    public final PelnoNexResultScreen screen;

    public PelnoNexResultObserver(PelnoNexResultScreen pelnoNexResultScreen, int i) {
        this.type = i;
        this.screen = pelnoNexResultScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                List list = (List) obj;
                ListAdapter adapter = this.screen.adapter;
                // The adapter may be null, but the empty check below still runs, so an empty list
                // shows the empty state even without an adapter.
                if (adapter != null) {
                    adapter.submitList(list);
                }
                if (list.isEmpty()) {
                    this.screen.showEmptyState();
                }
                return;
            }
            case 1: {
                Boolean empty = (Boolean) obj;
                if (empty) {
                    this.screen.showEmptyState();
                }
                return;
            }
            case 2: {
                Boolean done = (Boolean) obj;
                if (done) {
                    // launchWhenResumed holds the task until the lifecycle reaches RESUMED and
                    // suspends it while the lifecycle is below that state.
                    LifecycleOwnerKt.getLifecycleScope(this.screen).launchWhenResumed(new ResultLoadingTask(this.screen, null));
                }
                return;
            }
            case 3: {
                Boolean enabled = (Boolean) obj;
                PelnoNexBinding binding = this.screen.binding;
                TextView boostButton = binding.boostButton;
                boostButton.setEnabled(enabled);
                return;
            }
            default: {
                Integer count = (Integer) obj;
                PelnoNexBinding binding = this.screen.binding;
                TextView appCountText = binding.appCountText;
                String string = this.screen.getResources().getString(R.string.application);
                // Joins the number and the localized string with a space; for example, a count of
                // 7 gives "7 " followed by that string.
                appCountText.setText(count + " " + string);
                return;
            }
        }
    }
}
