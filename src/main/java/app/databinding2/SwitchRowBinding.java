/*
 * Abstract binding base that keeps an icon, a switch, a label and a RelativeLayout container as
 * public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final TextView label;

    @NonNull
    public final RelativeLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Fields follow argument types, not parameter names. The 5th argument, a TextView, is dropped;
     * the 6th becomes toggle, the 7th label and the 8th container. So the label text must be
     * passed 7th.
     */
    public SwitchRowBinding(Object bindingComponent, View root, int variableCount, ImageView imageView, TextView text, SwitchCompat text2, TextView relativeLayout, RelativeLayout compat) {
        super(bindingComponent, root, variableCount);
        this.icon = imageView;
        this.toggle = text2;
        this.label = relativeLayout;
        this.container = compat;
    }
}
