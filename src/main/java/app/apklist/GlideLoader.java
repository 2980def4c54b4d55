package app.apklist;

import app.ads.AdUtilsKt;

import com.bumptech.glide.RequestManager;

public final class GlideLoader {
   public static v0.a_2 loadWithPlaceholder(String packageName, RequestManager requestManager, int placeholderRes) {
      // The package name is converted by toPackageProto first; placeholderRes is passed through
      // unchanged.
      return requestManager.s(AdUtilsKt.toPackageProto(packageName)).i(placeholderRes);
   }
}
