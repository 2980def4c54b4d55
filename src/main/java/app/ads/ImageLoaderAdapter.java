/*
 * Image loader that decodes a file into a bitmap sized for the requested width and height, then
 * sets it on an ImageView. loadInto expects the object that decode returned.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public class ImageLoaderAdapter implements ImageLoader {

    /**
     * The placeholder argument is accepted but not kept.
     */
    public ImageLoaderAdapter(Placeholder placeholder) {
    }

    @Override
    public void loadInto(ImageView view, Object source) {
        // Throws ClassCastException if source is anything other than a Bitmap.
        Bitmap bmp = (Bitmap) source;
        view.setImageBitmap(bmp);
    }

    @Override
    public Object decode(Context context, File file, int reqWidth, int reqHeight) {
        Uri uri = Uri.fromFile(file);
        return BitmapDecoder.decodeUri(context, uri, reqWidth, reqHeight);
    }
}
