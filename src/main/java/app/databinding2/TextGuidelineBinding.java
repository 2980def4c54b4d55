/*
 * Abstract base that forwards the component, root and source id to ViewDataBinding and keeps three
 * of the five views it receives as fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

// Base binding for layouts with a guideline and text views.
public abstract class TextGuidelineBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView titleText;

    public TextGuidelineBinding(
            Object bindingComponent,
            View root,
            int sourceId,
            Guideline startGuideline,
            TextView titleText,
            TextView summaryText,
            TextView actionText,
            TextView helperText
    ) {
        super(bindingComponent, root, sourceId);
        // startGuideline and helperText are accepted but stored nowhere.
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.actionText = actionText;
    }
}
