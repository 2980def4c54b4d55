/*
 * Receives app-wall load results and forwards them to the AppWallLoader, cast to AdResultHandler.
 * Failures always reach showError with a fixed prefix. Successes are wrapped in AppWallData and
 * shown only while ViewUtils.isAvailable accepts the stored context.
 */
package app.wall;

import android.content.Context;

import app.AppResult;

import app.listener.LoadCallback;

import wallapi.AppWallLoader;

import java.util.List;

import util.ViewUtils;

import adresult.AdResultHandler;

public class AppWallDataCallback implements LoadCallback {

  public final AppWallLoader callback;
  public final Context context;

  public AppWallDataCallback(Context context, AppWallLoader callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void onFailure(String message) {
    // The loader must also be an AdResultHandler, or the cast below throws ClassCastException.
    AppWallLoader loader = this.callback;
    // For example, "timeout" becomes "AppWallAd load data from server receive error :timeout",
    // with no space after the colon.
    message = "AppWallAd load data from server receive error :" + message;
    ((AdResultHandler) loader).showError(message);
  }

  @Override
  public void onSuccess(List<AppResult> list) {
    // Results are dropped when the context is no longer usable
    if (ViewUtils.isAvailable(this.context)) {
      AppWallLoader loader = this.callback;
      // The callback is passed as null; AppWallData does not keep that argument anyway.
      AppWallData data = new AppWallData(list, null);
      ((AdResultHandler) loader).showData(data);
    }

  }
}
