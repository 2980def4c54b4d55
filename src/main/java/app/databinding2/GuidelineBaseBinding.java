/*
 * Abstract data binding base that defines no view fields. Its constructor accepts a TextView, a
 * LinearLayout, a Guideline and an ImageView, and forwards only the component, root and field
 * count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBaseBinding extends ViewDataBinding {

    public GuidelineBaseBinding(
            Object bindingComponent, View root,
            int mapBindingsLength,
            TextView text_dismiss,
            LinearLayout linearLayout50,
            Guideline glModule,
            ImageView iconImg
    ) {
        super(bindingComponent, root, mapBindingsLength);
    }
}
