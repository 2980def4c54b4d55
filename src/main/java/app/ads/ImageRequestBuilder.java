/*
 * Collects the url, target size and result callback for an image load, then starts the load into
 * an ImageView.
 */
package app.ads;

import android.content.Context;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;

public class ImageRequestBuilder <T>{
    public final Context context;
    public final ImageLoader<T> config;
    public String url;
    public int width;
    public int height;
    public ResultCallback<T> callback;

    public ImageRequestBuilder(Context context, ImageLoader<T> config) {
        this.context = context;
        this.config = config;
    }

    /**
     * The request gets only weak references to the view and the callback, so the load does not
     * keep them alive. Set url, width, height and callback before calling this, because their
     * current values are copied into the request.
     */
    public Disposable into(ImageView view){
        ImageRequest<T> request = new ImageRequest<>(context, url, width, height, config);
        request.targetView = new WeakReference<>(view);
        request.callback = new WeakReference<>(callback);
        return request.load();
    }
}
