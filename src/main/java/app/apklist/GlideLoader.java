package app.apklist;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class GlideLoader {
   public static RequestBuilder<Drawable> loadWithPlaceholder(String packageName, RequestManager requestManager, int placeholderRes) {
      // The package name is turned into the "pkgproto:" key that appicon.AppIconModelLoader
      // serves; placeholderRes is passed through unchanged.
      return requestManager.load("pkgproto:" + packageName).placeholder(placeholderRes);
   }
}
