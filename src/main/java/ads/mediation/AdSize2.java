/*
 * Holds an ad slot size in dp, where -1 in a dimension means it is worked out from the screen. For
 * a -1 width, that is the full screen width. For a -1 height, it is a banner-style height scaled
 * from the resolved width, capped by the screen and floored at 50.
 */
package ads.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

public class AdSize2 {

  // -1 means the size follows the screen
  public final int width, height;

  public AdSize2(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public final int toPixels(DisplayMetrics metrics, float dp) {
    // Adds 0.5 before truncating so the pixel count rounds to nearest, e.g. density 2.75 and 50 dp
    // gives 137.5 + 0.5, truncated to 138.
    return (int) (metrics.density * dp + 0.5f);
  }

  public int getWidth(Context context) {
    if (width != -1) {
      return width;
    }
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return (int) (metrics.widthPixels / metrics.density);
  }

  public int getHeight(Context context) {
    if (height != -1) {
      return height;
    }
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    int heightDp = (int) (metrics.heightPixels / metrics.density);
    int width = getWidth(context);

    int maxHeight = Math.min(90, Math.round(heightDp * 0.15f));
    // The bands follow the width, then the result is clamped to [50, maxHeight]; e.g. width 360 dp
    // and screen height 640 dp give cap min(90, 96) = 90, 360 ≤ 432 so round(360/320*50) = 56,
    // result 56.
    return Math.max(Math.min(width > 655 ? Math.round((width / 728f) * 90)
        : width > 632 ? 81
            : width > 526 ? Math.round((width / 468f) * 60)
                : width > 432 ? 68
                    : Math.round((width / 320f) * 50),
        maxHeight), 50);
  }

  @Override
  public boolean equals(@Nullable Object that) {
    if (that instanceof AdSize2) {
      AdSize2 size = (AdSize2) that;
      return size.width == width && size.height == height;
    }
    return super.equals(that);
  }

  public static final AdSize2 BANNER = new AdSize2(320, 100);
  public static final AdSize2 FULL = new AdSize2(-1, -1);
}
