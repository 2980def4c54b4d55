/*
 * Holds app-wall results together with settable error text and a click listener. The constructor
 * stores only the list and ignores its callback argument.
 */
package app.wall;

import app.AppResult;

import ads.events.AdClickListener;

import java.util.List;

public class AppWallData {

  public final List<AppResult> ads;
  public String errorMessage;
  public AdClickListener listener;

  public AppWallData(List ads, AppWallDataCallback callback) {
    this.ads = ads;
  }

}
