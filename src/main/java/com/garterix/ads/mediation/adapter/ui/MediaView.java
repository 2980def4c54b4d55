/*
 * Keeps exactly one media view in this frame at a time, sized to fill it. Callers hand over a
 * ready view, a drawable that is wrapped in a new ImageView, or a URL. A URL is served from a
 * small static drawable cache shared by every instance, or downloaded by an AsyncTask. The task's
 * result is shown only if that URL is still the latest one requested from this view. fitParent is
 * read when a drawable is wrapped, so it must be set before the drawable or URL arrives.
 */
package com.garterix.ads.mediation.adapter.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;


public class MediaView extends FrameLayout {
    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView createMediaImageView() {
        ImageView imageView = new ImageView(getContext());
        // generateViewId gives an id that will not clash with ids generated from resources.
        imageView.setId(MediaView.generateViewId());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setMediaView(imageView);
        return imageView;
    }

    /**
     * Set by the in-house SDK's banners: the media fills the whole frame (cropped) rather than
     * fitting inside it.
     */
    public boolean fitParent;

    public void setFitParent(boolean fitParent) {
        this.fitParent = fitParent;
    }

    public void setMediaDrawable(Drawable drawable) {
        // A null drawable, which is what a failed download delivers, leaves the current media in
        // place.
        if (drawable == null) return;
        ImageView imageView = new ImageView(getContext());
        // The scale type is fixed when this ImageView is built, so changing fitParent later only
        // affects the next drawable.
        imageView.setScaleType(fitParent ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(drawable);
        setMediaView(imageView);
    }

    private String pendingUrl;

    public void setMediaUrl(String url) {
        if (url == null) return;
        // Remembering the latest URL drops late results: calling with A and then B ignores A's
        // download if it finishes after B was requested.
        pendingUrl = url;
        ImageLoadTask.ImageLoadListener listener = loaded -> {
            if (url.equals(pendingUrl)) {
                setMediaDrawable(loaded);
            }
        };
        // A cache hit shows the drawable at once and starts no download.
        Drawable drawable = ImageLoadTask.drawableCache.get(url);
        if (drawable != null) {
            this.setMediaDrawable(drawable);
            return;
        }
        new ImageLoadTask(url, listener).execute();
    }

    public void setMediaView(View media) {
        if (media == null) return;
        // A view still attached to another parent would make addView throw, so it is detached
        // first.
        if (media.getParent() instanceof ViewGroup) {
            ((ViewGroup) media.getParent()).removeView(media);
        }
        removeAllViews();
        addView(media, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static final class ImageLoadTask extends AsyncTask<Void, Void, Drawable> {
        /**
         * Shared by all MediaView instances, keyed by URL; writes happen in onPostExecute on the
         * main thread, inside a lock.
         */
        public static final Map<String, Drawable> drawableCache = new HashMap<>();
        public final String url;
        public final ImageLoadListener listener;

        public interface ImageLoadListener {
            void onImageLoaded(Drawable drawable);
        }

        public ImageLoadTask(String url, ImageLoadListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public Drawable doInBackground(Void... voids) {
            HttpURLConnection connection = null;
            Drawable drawable = null;
            Bitmap bitmap;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.connect();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap != null) {
                    drawable = new BitmapDrawable(bitmap);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The connection is released on both the success path and the failure path.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return drawable;
        }

        @Override
        public void onPostExecute(Drawable drawable) {
            // Only successful loads are cached, but the listener is called either way, with null
            // on failure.
            if (drawable != null) {
                synchronized (drawableCache) {
                    trimCache();
                    drawableCache.put(url, drawable);
                }
            }
            if (listener != null) {
                listener.onImageLoaded(drawable);
            }
        }

        public static void trimCache() {
            // The trim runs before each put. With seven entries, six are kept, picked in HashMap
            // iteration order rather than by age, and the put then makes seven again. With six
            // entries nothing is trimmed, so the cache peaks at seven.
            if (drawableCache.size() > 6) {
                HashMap<String, Drawable> map = new HashMap<>(drawableCache);
                drawableCache.clear();
                for (String key : map.keySet()) {
                    Drawable value = map.get(key);
                    drawableCache.put(key, value);
                    // The size is checked after each put, so the loop stops once exactly six
                    // entries are kept.
                    if (drawableCache.size() >= 6) {
                        break;
                    }
                }
            }
        }
    }
}
