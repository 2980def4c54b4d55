/*
 * Drives a frame animation: each run bumps the view's frame index, forces a redraw and reposts
 * itself 50 ms later, so it keeps looping.
 */
package app.loading;

import com.example.antivirus.applock.clean.ui.common.LoadingView;

public class LoadingViewRedrawer implements Runnable {
    public final LoadingView view;

    public LoadingViewRedrawer(LoadingView loadingView) {
        this.view = loadingView;
    }

    @Override
    public void run() {
        this.view.frameIndex++;
        this.view.invalidate();
        this.view.postDelayed(this, 50);
    }
}
