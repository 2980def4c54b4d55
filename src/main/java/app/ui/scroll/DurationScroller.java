/*
 * A Scroller whose five-argument startScroll scales each duration by durationScale before passing
 * it on. For example, 250 ms at scale 2.0 gives 500 ms, and the product is truncated to an int.
 */
package app.ui.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

  public double durationScale = 1.0;

  public DurationScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
  }
}
