/*
 * Sets a thumbnail view's visibility and returns a Glide request manager built from the media
 * item's application context, so its requests follow the application's lifetime rather than one
 * screen's.
 */
package app.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.ui.CustomMediaLayoutItem;

public final class GlideHelper {

    public static RequestManager getRequestManager(ImageView thumbnailImageView, int visibility,
                                                   CustomMediaLayoutItem customMediaLayoutItem) {
        thumbnailImageView.setVisibility(visibility);
        return Glide.with(customMediaLayoutItem.getContext().getApplicationContext());
    }
}
