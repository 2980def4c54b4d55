/*
 * Declares the abstract data-binding base for a list with a header, an empty-state icon and an
 * AnimatedRecyclerView. Of the five views its constructor receives, it stores four, renaming
 * listHeaderRoot, listRoot and listEmptyIcon to headerLayout, listLayout and emptyIcon. The header
 * title TextView is not kept.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    public final android.widget.ImageView emptyIcon;
    @NonNull
    public final com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView recyclerView;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout listHeaderRoot
        , android.widget.TextView listHeaderTitle
        , android.widget.LinearLayout listRoot
        , android.widget.ImageView listEmptyIcon
        , com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.headerLayout = listHeaderRoot;
        this.listLayout = listRoot;
        this.emptyIcon = listEmptyIcon;
        this.recyclerView = recyclerView;
    }

}
