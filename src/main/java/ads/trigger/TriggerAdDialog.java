/*
 * Dialog in the trigger-ad theme whose layout supplies a FrameLayout, exposed as contentLayout,
 * where callers place ad content; tapping outside or the close button dismisses it.
 */
package ads.trigger;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;


import com.antivirusmaster.oneboostcleaner.R;

public class TriggerAdDialog extends Dialog {

  public static final int DEFAULT_MODE = 0;

  public final FrameLayout contentLayout;

  public TriggerAdDialog(@NonNull Context context) {
    super(context, R.style.TriggerAdDialogThemeDefault);
    setContentView(R.layout.trigger_ad_native_dialog);
    setCanceledOnTouchOutside(true);
    // Looked up after setContentView, because the views exist only once the layout is inflated.
    contentLayout = findViewById(R.id.trigger_ad_content);
    findViewById(R.id.trigger_close_button).setOnClickListener(v -> dismiss());
  }
}
