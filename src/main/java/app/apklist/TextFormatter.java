/*
 * Formats the first argCount entries of args with the given locale and pattern, null-checks the
 * result under errorMessage, and shows it in targetView.
 */
package app.apklist;

import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TextFormatter {
   public static void setFormattedText(Object[] args, int argCount, Locale locale, String pattern, String errorMessage, TextView targetView) {
      String formatted = String.format(locale, pattern, Arrays.copyOf(args, argCount));
      Intrinsics.checkNotNullExpressionValue(formatted, errorMessage);
      targetView.setText(formatted);
   }
}
