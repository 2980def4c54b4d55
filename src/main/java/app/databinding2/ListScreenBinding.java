package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding that exposes thirteen views of a list screen. Every public field is non-null after
 * construction.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final LinearLayout firstLinearLayout;
  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final ImageView secondImage;
  @NonNull
  public final ImageView thirdImage;
  @NonNull
  public final LinearLayout secondLinearLayout;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final ImageView fourthImage;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout thirdLinearLayout;

  /**
   * Arguments are matched by position, and many share a type, so reordering them would swap views
   * without a compile error. fifthImage, thirdText and fourthText are accepted but get no field.
   */
  public ListScreenBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout,
      TextView firstText, FrameLayout frameContainer, LinearLayout firstLinearLayout, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, LinearLayout secondLinearLayout,
      ConstraintLayout constraintLayout, TextView secondText, ImageView fourthImage, RecyclerView recyclerView,
      LinearLayout thirdLinearLayout, ImageView fifthImage, TextView thirdText, TextView fourthText) {
    super(bindingComponent, root, localFieldCount);
    this.relativeLayout = relativeLayout;
    this.firstText = firstText;
    this.frameContainer = frameContainer;
    this.firstLinearLayout = firstLinearLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.secondLinearLayout = secondLinearLayout;
    this.constraintLayout = constraintLayout;
    this.secondText = secondText;
    this.fourthImage = fourthImage;
    this.recyclerView = recyclerView;
    this.thirdLinearLayout = thirdLinearLayout;
  }
}
