package app.batterysaver;

import android.content.Context;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * The name given is used only in the failure message.
 */
public final class ContextHelper {
    public static void checkContext(Context context, String name) {
        // Throws if the context is null, reporting it under the given name
        Intrinsics.checkNotNullParameter(context, name);
        new LinkedHashMap<>();
    }
}
