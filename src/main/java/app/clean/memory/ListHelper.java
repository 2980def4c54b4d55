package app.clean.memory;

import java.util.ArrayList;
import java.util.List;

public final class ListHelper {
    // Creates an empty result list after the not-null check of the source list
    public static ArrayList createList(List list, String name) {
        // Each call makes a new list, so two callers never share a result.
        ArrayList result = new ArrayList();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, name);
        return result;
    }
}
