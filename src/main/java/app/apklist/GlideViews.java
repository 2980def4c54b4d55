/*
 * Returns a Glide request manager bound to the view's application context, so loads follow the
 * application's lifecycle rather than the screen's.
 */
package app.apklist;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideViews {
   public static RequestManager getRequestManager(View view) {
      Context context = view.getContext();
      return Glide.with(context.getApplicationContext());
   }
}
