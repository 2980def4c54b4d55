/*
 * A single Runnable type that a handler runs for four kinds of work, chosen by the constructor:
 * delivering fetched ads to an AdFetcher's callback, showing a bitmap in an ImageView, passing a
 * player state to a YoutubeWebView listener, and handling a web view client error. target and
 * value are stored as Object and cast back in run according to kind, so each constructor fixes the
 * matching types.
 */
package ads.remote;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.widget.ImageView;

import app.youtube.YoutubePlayerListener;
import app.youtube.YoutubeWebViewClient;

import com.garterix.inhouse.youtubeplayer.PlayerState;
import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

import java.util.List;

public final class UiTask implements Runnable {

  public final Object target;
  public final Object value;
  public final int kind;

  public UiTask(AdFetcher fetcher, List ads) {
    this.target = fetcher;
    this.value = ads;
    this.kind = 0;
  }

  public UiTask(ImageView imageView, Bitmap bitmap) {
    this.target = imageView;
    this.value = bitmap;
    this.kind = 1;
  }

  public UiTask(YoutubeWebView youtubeWebView, PlayerState state) {
    this.target = youtubeWebView;
    this.value = state;
    this.kind = 2;
  }

  public UiTask(YoutubeWebViewClient client, WebResourceError error) {
    this.target = client;
    this.value = error;
    this.kind = 3;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        AdFetcher fetcher = (AdFetcher) target;
        List ads = (List) value;
        fetcher.callback.onSuccess(ads);
        break;
      case 1:
        ImageView imageView = (ImageView) target;
        Bitmap bitmap = (Bitmap) value;
        // Compares the view's aspect ratio to the bitmap's. Within 0.8 to 1.2, cropping loses
        // little, so the image fills the view; otherwise it is fitted whole. E.g. a 300x200 view
        // (1.5) with a 400x300 bitmap (1.333) gives 1.125, so it crops; with a 100x100 bitmap it
        // gives 1.5, so it fits. A view of height 0 yields an infinite or NaN ratio, which falls
        // to FIT_CENTER.
        float ratio = imageView.getWidth() * 1.0f / imageView.getHeight() / (bitmap.getWidth() * 1.0f / bitmap.getHeight());
        imageView.setScaleType(ratio >= 0.8f && ratio <= 1.2f ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        break;
      case 2:
        YoutubeWebView youtubeWebView = (YoutubeWebView) target;
        PlayerState playerState = (PlayerState) value;
        // With no listener attached, the state is dropped.
        if (youtubeWebView.youtubeListener != null) {
          youtubeWebView.youtubeListener.setPlayerListener(playerState);
        }
        break;
      default:
        YoutubeWebViewClient youtubeWebViewClient = (YoutubeWebViewClient) target;
        WebResourceError webRequest = (WebResourceError) value;
        YoutubePlayerListener listener = youtubeWebViewClient.webView.youtubeListener;
    }
  }
}
