/*
 * Pairs a ViewPagerCustomScroll with an int selector so that one Runnable class can post either of
 * two pager actions.
 */
package app.ui.scroll;

import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

public final class ViewPagerRunnable implements Runnable {

  public final int kind;
  public final ViewPagerCustomScroll viewPager;
  
  public ViewPagerRunnable(ViewPagerCustomScroll viewPager, int kind) {
    this.kind = kind;
    this.viewPager = viewPager;
  }

  @Override
  public final void run() {
    // kind 0 advances the pager, any other kind finishes the slide
    switch(this.kind) {
      case 0:
        ViewPagerCustomScroll.advancePage(this.viewPager);
        return;
      default:
        ViewPagerCustomScroll pager = this.viewPager;
        // The listener is read with no null check, so it must be set before a non-zero kind runs.
        // It is notified before release is called.
        pager.slideCompleteListener.onComplete();
        pager.release();
    }
  }
}
