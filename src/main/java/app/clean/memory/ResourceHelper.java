/*
 * Returns the string resource for resId from the context's resources, and fails with the given
 * name if the lookup yields null.
 */
package app.clean.memory;

import android.content.Context;

public final class ResourceHelper {
    public static String getString2(Context context, int resId, String $name) {
        String string = context.getResources().getString(resId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, $name);
        return string;
    }
}
