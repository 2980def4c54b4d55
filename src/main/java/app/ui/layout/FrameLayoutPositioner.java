/*
 * A Runnable that places the owner dialog's cardView so its right edge sits at anchorRight,
 * shifted by a third of offsetX, and its top sits at baseY, shifted by a third of offsetY. The
 * binding is read again and null-checked before each use, so a run after the binding is cleared
 * throws.
 */
package app.ui.layout;

import android.view.View;

import app.databinding2.CardRowBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FrameLayoutPositioner implements Runnable {
   public final SettingMoreDialog owner;
   public final int anchorRight;
   public final int offsetX;
   public final int baseY;
   public final int offsetY;

   @Override
   public final void run() {
      SettingMoreDialog owner = this.owner;
      int anchorRight = this.anchorRight;
      int offsetX = this.offsetX;
      int baseY = this.baseY;
      int offsetY = this.offsetY;
      int initialValue = SettingMoreDialog.INITIAL_VALUE;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      CardRowBaseBinding binding = owner.binding;
      Intrinsics.checkNotNull(binding);
      View cardRoot = binding.cardView;
      binding = owner.binding;
      Intrinsics.checkNotNull(binding);
      // Example: anchorRight 900, card width 300 and offsetX 30 give 900 - 300 + 10 = 610; the
      // width is read when this runs and is 0 before the card has been laid out.
      float targetX = (float) (anchorRight - binding.cardView.getWidth()) + (float) offsetX / 3.0F;
      cardRoot.setX(targetX);
      binding = owner.binding;
      Intrinsics.checkNotNull(binding);
      // Float division keeps fractions: baseY 200 and offsetY 10 give 203.33.
      binding.cardView.setY((float) baseY + (float) offsetY / 3.0F);
   }

   public FrameLayoutPositioner(SettingMoreDialog owner, int anchorRight, int offsetX, int baseY, int offsetY) {
      this.owner = owner;
      this.anchorRight = anchorRight;
      this.offsetX = offsetX;
      this.baseY = baseY;
      this.offsetY = offsetY;
   }
}
