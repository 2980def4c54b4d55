/*
 * Abstract base binding that accepts a LoadingView, an ImageView and a TextView and stores none of
 * them; ViewDataBinding receives only the component, root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.common.LoadingView;

public abstract class BaseLoadingBinding extends ViewDataBinding {

    public BaseLoadingBinding(Object bindingComponent, View root, int localFieldCount, LoadingView animationView, ImageView animationLoading, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
    }
}
