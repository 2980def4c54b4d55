package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.applovin.sdk.R;

/**
 * Permite envolver un objeto Context en un ContextThemeWrapper y aplicarle una capa de tema (theme overlay) opcional.
 */
public class ThemeOverlayWrapper {
    /**
     * Returns the given context unchanged when no overlay is set or the same overlay is already
     * applied. Otherwise it wraps the context and layers the view's own theme on top.
     */
    @NonNull
    public static Context wrapWithOverlay(@NonNull Context context,
                                          @Nullable AttributeSet attributeSet,
                                          @AttrRes int defAttr,
                                          @StyleRes int defResId) {
        // Obtiene los recursos con atributos de superposición de tema.
        TypedArray overlayAttrs = context.obtainStyledAttributes(
                attributeSet, materialThemeOverlayAttributes, defAttr, defResId);

        // Obtiene el ID de recurso del estilo de superposición (si existe) o 0 por defecto.
        final int materialThemeOverlay = overlayAttrs.getResourceId(0, 0);

        // The overlay id is read before recycling, because a TypedArray must not be used after
        // recycle.
        overlayAttrs.recycle();

        // Verifica si el contexto actual ya es un ContextThemeWrapper y si su estilo coincide con materialThemeOverlay.
        final boolean themeEnforced = context instanceof ContextThemeWrapper &&
                ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlay;

        // Retorna el contexto original si no se necesita superposición o si ya está forzado el mismo estilo.
        if (materialThemeOverlay == 0 || themeEnforced) {
            // Do not wrap the context
            return context;
        }

        // Crea un nuevo ContextThemeWrapper con el tema de superposición.
        final ContextThemeWrapper wrappedContext =
                new ContextThemeWrapper(context, materialThemeOverlay);

        // Index 0 is android:theme and index 1 is the library theme attribute, matching the order
        // of themeAttributes.
        final TypedArray themeAttrs = context.obtainStyledAttributes(
                attributeSet, themeAttributes);
        @StyleRes int appTheme = themeAttrs.getResourceId(0, 0);
        @StyleRes int appTheme2 = themeAttrs.getResourceId(1, 0);

        themeAttrs.recycle();

        // android:theme wins, and the second attribute is only a fallback when the first is unset.
        if (appTheme == 0) {
            appTheme = appTheme2;
        }

        if (appTheme != 0) {
            // The overlay is applied first and this style second with force true, so the view
            // theme wins on conflicting values.
            wrappedContext.getTheme().applyStyle(appTheme, true);
        }

        // Return the wrapped context
        return wrappedContext;
    }

    /**
     * The order here fixes the indexes 0 and 1 read in wrapWithOverlay.
     */
    public static final int[] themeAttributes =
            new int[] {android.R.attr.theme, R.attr.theme};
    public static final int[] materialThemeOverlayAttributes =
            new int[] {com.antivirusmaster.oneboostcleaner.R.attr.materialThemeOverlay};
}
