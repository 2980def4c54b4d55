/*
 * Handles clicks for a UsageStatsPermissionDialog, and kind picks the behaviour: 0 only dismisses
 * the dialog, while any other value first runs the dialog's dismissCallback, if one is set, then
 * dismisses it.
 */
package app.ui.layout;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.function.ZeroArgFunction;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
   public final int kind;
   public final UsageStatsPermissionDialog dialog;

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0: {
            DialogFragment dialog = this.dialog;
            int initialValue = UsageStatsPermissionDialog.INITIAL_VALUE;
            // Fails at once if the dialog reference is null.
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            break;
         }

         default: {
            UsageStatsPermissionDialog dialog = this.dialog;
            int initialValue = UsageStatsPermissionDialog.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // The callback runs before dismiss, so it sees the dialog still open; when no callback
            // is set, only the dismiss happens.
            ZeroArgFunction<kotlin.Unit> dismissCallback = dialog.dismissCallback;
            if (dismissCallback != null) {
               dismissCallback.invoke();
            }

            dialog.dismiss();
            break;
         }

      }

   }

   public DialogClickListener(UsageStatsPermissionDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }
}
