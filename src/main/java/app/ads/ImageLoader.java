/*
 * Decodes an image file at a target size, then shows the result in an ImageView.
 */
package app.ads;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface ImageLoader<T> {
    T decode(Context context, File file, int width, int height);

    void loadInto(ImageView target, T value);
}
