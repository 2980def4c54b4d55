/*
 * Abstract base binding that stores a ConstraintLayout root, a junk progress view and a title
 * TextView. The two layout guidelines and the image view are accepted without being stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.tallalia.ProgressViewJunk;

public abstract class BaseProgressJunkBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final com.example.antivirus.applock.clean.ui.tallalia.ProgressViewJunk progressView;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Only three of the six view arguments are kept. txtTitle is stored under the name titleText,
     * so callers use titleText.
     */
    public BaseProgressJunkBinding(Object bindingComponent, View root, int localFieldCount, TextView txtTitle, Guideline percentIndicator, Guideline progressIndicator, ConstraintLayout rootLayout, ProgressViewJunk progressView, AppCompatImageView cardImageView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = txtTitle;
        this.rootLayout = rootLayout;
        this.progressView = progressView;
    }

    public static final int defaultFlags = 0;
}
