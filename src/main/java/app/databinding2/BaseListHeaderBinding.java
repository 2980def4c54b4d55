/*
 * Holds a RecyclerView, a header layout, a footer layout and three icons as public final fields.
 * The constructor forwards the component, root and local field count to ViewDataBinding. It then
 * assigns each field once from the argument of the same name.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListHeaderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * headerText sits between secondIcon and thirdIcon in the argument order. The three ImageView
     * arguments are interchangeable to the compiler, so their order must match the layout by
     * convention.
     */
    public BaseListHeaderBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, LinearLayout headerLayout, ImageView firstIcon, ImageView secondIcon, TextView headerText, ImageView thirdIcon, LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.footerLayout = footerLayout;
    }

}
