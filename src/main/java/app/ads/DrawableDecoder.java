/*
 * Turns an image file into a Drawable and shows it in an ImageView. decode peeks at the file's
 * first bytes to choose between a GifDrawable and a BitmapDrawable, and returns null if the chosen
 * decoder fails. loadInto then takes that result, sets it on the view and starts the animation
 * when it is a GIF.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Decodes a given file into a Drawable: GIF files become a GifDrawable,
 * other files are decoded as bitmaps. Returns null if decoding fails.
 */
public class DrawableDecoder implements ImageLoader {

    public DrawableDecoder(Placeholder placeholder) {
    }

    @Override
    public void loadInto(ImageView imageView, Object obj) {
        Drawable d = (Drawable) obj;
        imageView.setImageDrawable(d);
        if (d instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) d;
            gifDrawable.start();
        }
    }

    @Override
    public Object decode(Context context, File file, int width, int height) {
        byte[] head = new byte[10];
        int length;
        boolean isGif = false;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            length = fis.read(head);
            fis.close();
        } catch (Exception e) {
            length = 0;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The signature is checked only when all ten header bytes were read; a shorter or
        // unreadable file goes down the bitmap path.
        if (length == head.length) {
            int i1 = head[0];
            int i2 = head[1];
            int i3 = head[2];

            if (i1 == 0x47 && i2 == 0x49 && i3 == 0x46) {
                isGif = true;
            }
        }

        if (isGif) {
            try {
                return new GifDrawable(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Bitmap i = android.graphics.BitmapFactory.decodeFile(file.getPath());
            if (i != null) {
                return new BitmapDrawable(context.getResources(), i);
            }
        }
        return null;
    }
}
