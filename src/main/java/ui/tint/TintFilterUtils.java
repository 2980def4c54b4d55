/*
 * Builds a colour filter that tints a drawable according to its current state.
 */
package ui.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TintFilterUtils {
	@Nullable
	public static PorterDuffColorFilter createTintFilter(@NonNull Drawable drawable, @Nullable ColorStateList tintList, @Nullable PorterDuff.Mode tintMode) {
		// Either argument missing means no tint, signalled by a null filter.
		if (tintList == null || tintMode == null) {
			return null;
		}
		// Chooses the colour for the drawable's current state set, falling back to 0, fully
		// transparent, when no entry matches.
		return new PorterDuffColorFilter(tintList.getColorForState(drawable.getState(), 0), tintMode);
	}
}
