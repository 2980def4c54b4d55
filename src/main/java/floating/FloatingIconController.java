package floating;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import floatingadconfig.FloatingAdConfig;

/**
 * Places the floating icon (floatingView) in the overlay that follows the resumed activity, at
 * the configured edge; release() takes it away.
 */
public class FloatingIconController implements View.OnTouchListener {
    public final Application context;
    public final FloatingAdConfig config;
    public final OverlayWindow overlayWindow;
    public View floatingView;
    public FrameLayout.LayoutParams layoutParams;
    public int screenWidth;
    public int screenHeight;
    public boolean showing;

    public FloatingIconController(Application context, FloatingAdConfig config) {
        this.context = context;
        this.config = config;
        this.overlayWindow = new OverlayWindow(new FrameLayout(context));
    }

    public int dpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void release() {
        if (floatingView != null && floatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
        floatingView = null;
        showing = false;
    }

    /** Touches beside the icon pass through to the screen below. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
