/*
 * Keeps typed references to a layout's RecyclerView and to the FrameLayout passed as
 * emptyContainer as public final fields. The constructor forwards the binding component, root view
 * and observed-field count to ViewDataBinding, then stores those two of its four views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FileListBinding2 extends ViewDataBinding {


    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout emptyContainer;

    public FileListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            ,TextView emptyTxt
            ,FrameLayout emptyContainer
            ,AppCompatImageView emptyImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;

    }


}
