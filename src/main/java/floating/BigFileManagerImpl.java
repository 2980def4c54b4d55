package floating;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The floating icon's frame: it holds the ad view, and dragging the icon (iconView) moves the
 * frame within the overlay; a tap without a drag stays a click on the icon.
 */
public class BigFileManagerImpl extends FrameLayout implements View.OnTouchListener {
    public ImageView iconView;
    private float downX, downY;
    private int startLeft, startTop;
    private boolean dragging;

    public BigFileManagerImpl(Application application) {
        super(application);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) return false;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startLeft = params.leftMargin;
                startTop = params.topMargin;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return false;
                dragging = true;
                params.leftMargin = startLeft + (int) dx;
                params.topMargin = startTop + (int) dy;
                setLayoutParams(params);
                return true;
            default:
                return dragging;
        }
    }
}
