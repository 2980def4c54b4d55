/*
 * Abstract data-binding base for a screen with an editable field and several text views. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores the passed views under field names that differ from the parameter names.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView secondaryText
        , AppCompatTextView primaryText
    , AppCompatTextView appsTxt
        , AppCompatTextView junkSize
        , AppCompatImageView uPerAppBar
        , AppCompatTextView tallaLiaDesc
        , AppCompatEditText editText
        , AppCompatTextView virusValue
        , AppCompatTextView virusValueUnit
        , AppCompatTextView valueLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are filled by parameter position: titleText takes secondaryText, subtitleText
        // takes primaryText, unitText takes virusValue and valueText takes valueLabel. If a caller
        // reorders these same-typed arguments, the fields point at other views without any error.
        this.titleText = secondaryText;
        this.subtitleText = primaryText;
        this.countText = appsTxt;
        this.sizeText = junkSize;
        this.iconView = uPerAppBar;
        this.infoText = tallaLiaDesc;
        this.inputField = editText;
        this.unitText = virusValue;
        this.valueText = valueLabel;
    }
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView sizeText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final AppCompatTextView unitText;
    @NonNull
    public final AppCompatTextView valueText;
}
