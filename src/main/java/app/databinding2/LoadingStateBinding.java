/*
 * Holds an icon, a LoadingView and a message TextView as final fields, each set once from the
 * views a subclass passes to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.common.LoadingView;

public abstract class LoadingStateBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView messageText;

    /**
     * All three view parameters are kept, in the order imgEmptying, pbCpuscanningLoading,
     * txtTitle1.
     */
    public LoadingStateBinding(Object bindingComponent, View view, int localFieldCount,
        ImageView imgEmptying, LoadingView pbCpuscanningLoading, TextView txtTitle1) {
        super(bindingComponent, view, localFieldCount);
        icon = imgEmptying;
        loadingView = pbCpuscanningLoading;
        messageText = txtTitle1;
    }
}
