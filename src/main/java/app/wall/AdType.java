/*
 * Maps each app-wall layout constant to the page class that shows it, built from the same
 * activity, id, app list and key.
 */
package app.wall;


import androidx.appcompat.app.AppCompatActivity;

import app.AppResult;

import ads.host.AdActivityHolder;

import appwall.AppWallAdsPage;
import appwall.AppWallGridPage;
import appwall.AppWallListPage;
import appwall.AppWallMixedPage;

import java.util.List;

public enum AdType {
  BANNER,
  LIST_APP,
  GENERAL,
  GRID_APP;

  AdType() {
  }

  public AdActivityHolder createAd(AppCompatActivity activity, int id, List<AppResult> apps, String key) {
    // The switch uses ordinal(), so reordering the constants changes which page each one builds.
    // For example, BANNER (0) gives AppWallAdsPage and GENERAL (2) gives AppWallMixedPage.
    switch (this.ordinal()) {
      case 0:
        return new AppWallAdsPage(activity, id, apps, key);
      case 1:
        return new AppWallListPage(activity, id, apps, key);
      case 2:
        return new AppWallMixedPage(activity, id, apps, key);
      case 3:
        return new AppWallGridPage(activity, id, apps, key);
      default:
        throw new RuntimeException(new StringBuilder("Not support ad type: ").append(this.name()).toString());
    }
  }
}
