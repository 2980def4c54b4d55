/*
 * Base binding for a resolving memory layout that keeps only the floating resolving view as a
 * field. The other nine view arguments, including the list item view and its texts, are dropped
 * once the constructor returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.functions.pelnonex.screens.ResolvingMemoryFloatingView;
import com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView;

public abstract class ResolvingMemoryBaseBinding extends ViewDataBinding {
  @NonNull
  public final ResolvingMemoryFloatingView resolvingView;

  public ResolvingMemoryBaseBinding(Object bindingComponent, View root, int localFieldCount
      , ResolvingMemoryFloatingView resolvingView, LinearLayout resolvingListItemRoot,
      TextView title, TextView count, Guideline guideline4, ImageView icon,
      TallaRixResolvingListItemView item, TextView message, TextView summary, TextView action) {
    super(bindingComponent, root, localFieldCount);
    // resolvingView is final and annotated @NonNull, so a subclass is expected to pass a non-null
    // view here. It cannot be replaced later.
    this.resolvingView = resolvingView;
  }

}
