/*
 * Base binding that keeps the expandable app list and its title text as fields and drops the other
 * five view arguments. It also exposes a bindable appEntity for subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.AppEntity;

public abstract class ViewModelBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout selectedAppExpandList;
  @NonNull
  public final TextView titleInfoAppList;
  /**
   * Nothing in this class assigns appEntity, so it stays null until it is set.
   */
  @Bindable
  public AppEntity appEntity;

  public ViewModelBaseBinding(Object bindingComponent, View root, int localFieldCount
      , TextView date, Guideline guideline13, ImageView iconApp, TextView info,
      TextView titleApp, LinearLayout selectedAppExpandList, TextView titleInfoAppList) {
    super(bindingComponent, root, localFieldCount);
    this.selectedAppExpandList = selectedAppExpandList;
    this.titleInfoAppList = titleInfoAppList;
  }

}
