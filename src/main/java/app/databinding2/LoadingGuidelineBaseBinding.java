/*
 * Base binding that accepts two guidelines, a loading view, an image and a status text but keeps
 * none of them. Only the first three arguments reach ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.common.LoadingView;

public abstract class LoadingGuidelineBaseBinding extends ViewDataBinding {

  public LoadingGuidelineBaseBinding(Object bindingComponent, View root, int localFieldCount
      , Guideline guideline4, Guideline guideline3, LoadingView loading, ImageView imageView,
      TextView status) {
    super(bindingComponent, root, localFieldCount);
  }

}
