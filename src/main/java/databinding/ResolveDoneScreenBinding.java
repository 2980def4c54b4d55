package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of resolve_done_screen (implemented by app.databinding2.AppCountBinding): the root body, the done image
 * (smile_img) and the two count texts (total_size, total_txt) the generic done screen hides.
 */
public abstract class ResolveDoneScreenBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout body;
    @NonNull
    public final TextView countappTxt;
    @NonNull
    public final LinearLayout funcInfo;
    @NonNull
    public final Guideline guideline19;
    @NonNull
    public final ImageView doneImage;
    @NonNull
    public final TextView firstHiddenView;
    @NonNull
    public final TextView secondHiddenView;

    protected ResolveDoneScreenBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout body,
            TextView countappTxt, LinearLayout funcInfo, Guideline guideline19, ImageView doneImage,
            TextView firstHiddenView, TextView secondHiddenView) {
        super(bindingComponent, root, localFieldCount);
        this.body = body;
        this.countappTxt = countappTxt;
        this.funcInfo = funcInfo;
        this.guideline19 = guideline19;
        this.doneImage = doneImage;
        this.firstHiddenView = firstHiddenView;
        this.secondHiddenView = secondHiddenView;
    }
}
