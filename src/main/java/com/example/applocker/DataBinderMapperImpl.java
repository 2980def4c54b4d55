/*
 * Resolves data-binding objects for twelve app-lock layouts. Layout ids come from the static
 * layout(name) helper of the like-named class in com.example.antivirus.applock.clean, and bindings
 * come from passing a binding class name string to its bind method. getDataBinder maps a layout id
 * to a local index from 1 to 12, checks the root view's tag against "layout/<name>_0" and binds;
 * getLayoutId reverses the lookup from tag to layout id. Unknown ids and tags give null or 0, and
 * the array form never binds.
 */
package com.example.applocker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the id is not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYAPPLOCKUI = 1;

  private static final int LAYOUT_APPLOCKUICHANGEPASSWORDSCREEN = 2;

  private static final int LAYOUT_APPLOCKUICONFIRMSCREEN = 3;

  private static final int LAYOUT_APPLOCKUILOGINSCREEN = 4;

  private static final int LAYOUT_APPLOCKUIPATTERNLOGINSCREEN = 5;

  private static final int LAYOUT_APPLOCKUIPATTERNSCREEN = 6;

  private static final int LAYOUT_APPLOCKUIPINLOGINSCREEN = 7;

  private static final int LAYOUT_APPLOCKUIPINSCREEN = 8;

  private static final int LAYOUT_FINGERPRINTLOGINFRAGMENT = 9;

  private static final int LAYOUT_LAYOUTDELETEITEM = 10;

  private static final int LAYOUT_LAYOUTNUMBERITEM = 11;

  private static final int LAYOUT_POPUPMENU = 12;

  /**
   * Capacity 12 matches the twelve entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Keys are resource ids looked up when the class loads; each maps to its local index for the
    // switch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("activity_app_lock_ui"), LAYOUT_ACTIVITYAPPLOCKUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_change_password_screen"), LAYOUT_APPLOCKUICHANGEPASSWORDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_confirm_screen"), LAYOUT_APPLOCKUICONFIRMSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_login_screen"), LAYOUT_APPLOCKUILOGINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_pattern_login_screen"), LAYOUT_APPLOCKUIPATTERNLOGINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_pattern_screen"), LAYOUT_APPLOCKUIPATTERNSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_pin_login_screen"), LAYOUT_APPLOCKUIPINLOGINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_pin_screen"), LAYOUT_APPLOCKUIPINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("fingerprint_login_fragment"), LAYOUT_FINGERPRINTLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("layout_delete_item"), LAYOUT_LAYOUTDELETEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("layout_number_item"), LAYOUT_LAYOUTNUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("popup_menu"), LAYOUT_POPUPMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, skips the switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag throws RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout; any other tag, including a
      // non-String object, throws IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLOCKUI: {
          if ("layout/activity_app_lock_ui_0".equals(tag)) {
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.AppLockUiBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_lock_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLOCKUICHANGEPASSWORDSCREEN: {
          if ("layout/applockui_change_password_screen_0".equals(tag)) {
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.ChangePasswordBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for applockui_change_password_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLOCKUICONFIRMSCREEN: {
          if ("layout/applockui_confirm_screen_0".equals(tag)) {
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.ConfirmBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for applockui_confirm_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLOCKUILOGINSCREEN: {
          if ("layout/applockui_login_screen_0".equals(tag)) {
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.LoginBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for applockui_login_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLOCKUIPATTERNLOGINSCREEN: {
          if ("layout/applockui_pattern_login_screen_0".equals(tag)) {
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.LoginPatternBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for applockui_pattern_login_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLOCKUIPATTERNSCREEN: {
          if ("layout/applockui_pattern_screen_0".equals(tag)) {
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.PatternLockBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for applockui_pattern_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLOCKUIPINLOGINSCREEN: {
          if ("layout/applockui_pin_login_screen_0".equals(tag)) {
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.LoginPinPasswordBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for applockui_pin_login_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLOCKUIPINSCREEN: {
          if ("layout/applockui_pin_screen_0".equals(tag)) {
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.PinPasswordBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for applockui_pin_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FINGERPRINTLOGINFRAGMENT: {
          if ("layout/fingerprint_login_fragment_0".equals(tag)) {
            // The fingerprint login layout binds to a class named UnlockStateBinding rather than
            // one named after the layout.
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.UnlockStateBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDELETEITEM: {
          if ("layout/layout_delete_item_0".equals(tag)) {
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.DeleteButtonBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delete_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNUMBERITEM: {
          if ("layout/layout_number_item_0".equals(tag)) {
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.NumberItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for layout_number_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMENU: {
          if ("layout/popup_menu_0".equals(tag)) {
            return com.example.antivirus.applock.clean.DataBinderMapperImpl.bind("app.databinding.PopupBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the table, since every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it must be non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known id with a tag still falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 rather than throwing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags also map to 0; the value is unboxed only when non-null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is the single dependency listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds the one binding-resource name known to this mapper.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to layout id, built from the same
     * twelve names so getLayoutId and getDataBinder agree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each key has the same "layout/<name>_0" form that getDataBinder checks.
      sKeys.put("layout/activity_app_lock_ui_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("activity_app_lock_ui"));
      sKeys.put("layout/applockui_change_password_screen_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_change_password_screen"));
      sKeys.put("layout/applockui_confirm_screen_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_confirm_screen"));
      sKeys.put("layout/applockui_login_screen_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_login_screen"));
      sKeys.put("layout/applockui_pattern_login_screen_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_pattern_login_screen"));
      sKeys.put("layout/applockui_pattern_screen_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_pattern_screen"));
      sKeys.put("layout/applockui_pin_login_screen_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_pin_login_screen"));
      sKeys.put("layout/applockui_pin_screen_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("applockui_pin_screen"));
      sKeys.put("layout/fingerprint_login_fragment_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("fingerprint_login_fragment"));
      sKeys.put("layout/layout_delete_item_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("layout_delete_item"));
      sKeys.put("layout/layout_number_item_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("layout_number_item"));
      sKeys.put("layout/popup_menu_0", com.example.antivirus.applock.clean.DataBinderMapperImpl.layout("popup_menu"));
    }
  }
}
