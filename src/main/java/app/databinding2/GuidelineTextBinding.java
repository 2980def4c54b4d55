/*
 * Abstract binding base whose constructor accepts a Guideline and four TextViews but keeps none of
 * them, so it exposes no view fields. Only the first three arguments reach ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineTextBinding extends ViewDataBinding {

    public GuidelineTextBinding(Object bindingComponent, View root, int variableCount, Guideline guideline, TextView titleText, TextView subtitleText, TextView actionText, TextView text) {
        super(bindingComponent, root, variableCount);
    }
}
