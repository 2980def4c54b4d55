package app.junk;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import wi.h_2;

public final class StringMatcher {
    /**
     * str1 is lowercased with the given locale before matching, so only str1's case is folded.
     */
    public static boolean regionMatches(String str1, Locale locale, String str2, String str3, boolean z, int i) {
        String lowerCase = str1.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, str2);
        return h_2.v(lowerCase, str3, z, i);
    }
}
