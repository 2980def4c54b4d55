/*
 * Two-way observer for a scanning screen. Type 0 reacts to a true start flag, and any other type
 * reacts to a true finish flag. Each launches its task in the screen's lifecycle scope to run once
 * the screen is resumed, and stores the returned Job on the screen.
 */
package app.pelnonex.actions;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexScanningScreen;

public final class PelnoNexScanningObserver implements Observer {
    public final int type;
    public final PelnoNexScanningScreen screen;

    public PelnoNexScanningObserver(PelnoNexScanningScreen pelnoNexScanningScreen, int i) {
        this.type = i;
        this.screen = pelnoNexScanningScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                Boolean start = (Boolean) obj;
                if (start) {
                    // Each true value launches another task, and startJob keeps only the latest
                    // Job.
                    this.screen.startJob = LifecycleOwnerKt.getLifecycleScope(this.screen).launchWhenResumed(new StartScanTask(this.screen, null));
                }
                return;
            }
            default: {
                Boolean finished = (Boolean) obj;
                if (finished) {
                    this.screen.finishJob = LifecycleOwnerKt.getLifecycleScope(this.screen).launchWhenResumed(new FinishScanTask(this.screen, null));
                }
                return;
            }
        }
    }
}
