/*
 * Applies a progress value on the UI to one of two owner types, a_2 or d_2, picked by the
 * constructor. run makes the owner's bar visible (n_3 for a_2, o for d_2) and sets it to current
 * over total scaled to 0 to 10000.
 */
package app.rewardvideo.listeners;

import android.view.View;

public final class ProgressUpdater implements Runnable {
    public final int kind;
    public final Object target;
    public final long current;
    public final long total;

    public ProgressUpdater(com.fenreria.sdk.rewardedvideo.a_2 target, long current, long total) {
        this.kind = 0;
        this.target = target;
        this.current = current;
        this.total = total;
    }

    public ProgressUpdater(com.fenreria.sdk.rewardedvideo.d_2 target, long current, long total) {
        this.kind = 1;
        this.target = target;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                com.fenreria.sdk.rewardedvideo.a_2 m = (com.fenreria.sdk.rewardedvideo.a_2) target;
                // For example, 2500 of 10000 gives 2500 and 3 of 4 gives 7500. A total of 0 throws
                // ArithmeticException, and current times 10000 must fit in a long.
                long current = this.current;
                long total = this.total;
                m.a.n_3.setVisibility(View.VISIBLE);
                // progress is expressed in ten-thousandths of the total
                m.a.n_3.setProgress((int) (current * 10000 / total));
        break;
            }
            // Handles kind 1, the d_2 owner, with the same scaling on its o bar.
            default: {
                com.fenreria.sdk.rewardedvideo.d_2 m = (com.fenreria.sdk.rewardedvideo.d_2) target;
                long current = this.current;
                long total = this.total;
                m.a.o.setVisibility(View.VISIBLE);
                m.a.o.setProgress((int) (current * 10000 / total));
            }
        }
    }
}
