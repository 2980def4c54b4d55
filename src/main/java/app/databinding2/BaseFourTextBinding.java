/*
 * Abstract base binding whose constructor accepts four TextViews and stores none of them;
 * ViewDataBinding receives only the component, root and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFourTextBinding extends ViewDataBinding {

    public BaseFourTextBinding(Object bindingComponent, View root, int localFieldCount, TextView currentTimeText, TextView subCurrentTimeText, TextView totalTimeText, TextView subTotalTimeText) {
        super(bindingComponent, root, localFieldCount);
    }
}
