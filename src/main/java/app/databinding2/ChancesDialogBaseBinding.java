package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the "chances allowed" dialog binding: five choice rows (options 0-4) with their
 * indicator images, then cancel (option 5) and ok (option 6).
 */
public abstract class ChancesDialogBaseBinding extends ViewDataBinding {
    @NonNull public final LinearLayout optionView0;
    @NonNull public final LinearLayout optionView1;
    @NonNull public final LinearLayout optionView2;
    @NonNull public final LinearLayout optionView3;
    @NonNull public final LinearLayout optionView4;
    @NonNull public final TextView optionView5;
    @NonNull public final TextView optionView6;
    @NonNull public final ImageView chanceImage1;
    @NonNull public final ImageView chanceImage2;
    @NonNull public final ImageView chanceImage3;
    @NonNull public final ImageView chanceImage4;
    @NonNull public final ImageView chanceImage5;

    protected ChancesDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout optionView0, LinearLayout optionView1, LinearLayout optionView2,
            LinearLayout optionView3, LinearLayout optionView4, TextView optionView5, TextView optionView6,
            ImageView chanceImage1, ImageView chanceImage2, ImageView chanceImage3, ImageView chanceImage4,
            ImageView chanceImage5) {
        super(bindingComponent, root, localFieldCount);
        this.optionView0 = optionView0;
        this.optionView1 = optionView1;
        this.optionView2 = optionView2;
        this.optionView3 = optionView3;
        this.optionView4 = optionView4;
        this.optionView5 = optionView5;
        this.optionView6 = optionView6;
        this.chanceImage1 = chanceImage1;
        this.chanceImage2 = chanceImage2;
        this.chanceImage3 = chanceImage3;
        this.chanceImage4 = chanceImage4;
        this.chanceImage5 = chanceImage5;
    }
}
