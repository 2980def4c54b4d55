/*
 * Abstract binding base that keeps a RecyclerView and a FrameLayout. The TextView and
 * AppCompatImageView arguments are accepted and dropped.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFrameBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout frame;

    /**
     * Argument position decides the fields: the 4th is stored as recyclerView and the 6th as
     * frame, while the 5th and 7th are dropped.
     */
    public RecyclerFrameBinding(Object bindingComponent, View root, int variableCount, RecyclerView recyclerView, TextView textView, FrameLayout frameLayout, AppCompatImageView imageView) {
        super(bindingComponent, root, variableCount);
        this.recyclerView = recyclerView;
        this.frame = frameLayout;
    }
}
