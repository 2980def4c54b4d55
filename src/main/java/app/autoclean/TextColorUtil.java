/*
 * Sets a TextView's text color from a color resource, resolved through ResourcesCompat against the
 * given theme, which may be null.
 */
package app.autoclean;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

public final class TextColorUtil {
    public static void applyTextColor(Context context, int colorRes, Resources.Theme theme, TextView textView) {
        textView.setTextColor(ResourcesCompat.getColor(context.getResources(), colorRes, theme));
    }
}
