/*
 * Abstract base whose constructor takes two text views, a linear layout, a guideline, an image and
 * another text view but stores none of them, passing only the component, root and observed-field
 * count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class GuidelineBindingBase extends ViewDataBinding  {

    public GuidelineBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cleanDescription
        , android.widget.LinearLayout cleanGroup
        , androidx.constraintlayout.widget.Guideline guideline15
        , android.widget.ImageView imgSnowflakesBig
        , android.widget.TextView titleTxt
        , android.widget.TextView totalAppTxt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
