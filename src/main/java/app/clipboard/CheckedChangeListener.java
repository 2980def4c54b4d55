/*
 * Handles the toggle on the clipboard settings screen: switching on writes the enabled state
 * straight to ClipboardState, while switching off opens a confirmation dialog and leaves the state
 * untouched here. The dialog's result goes to a ClipboardSettingConfirmListener built with both
 * the screen and the dialog instance.
 */
package app.clipboard;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardSettingScreen;

import app.base.ConfirmDialogFragment;
import app.clipboard2.ClipboardState;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ClipboardSettingScreen screen;

    public CheckedChangeListener(ClipboardSettingScreen clipboardSettingScreen) {
        this.screen = clipboardSettingScreen;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        final ClipboardSettingScreen clipboardSettingScreen = this.screen;
        final int flag = ClipboardSettingScreen.DEFAULT_FLAG;
        if (!isChecked) {
            // ask for confirmation before turning the setting off
            final String string = clipboardSettingScreen.getString(R.string.clipboard_screen_never_save_clipboard);
            // The bundle sets NO_TITLE_KEY and TYPE_KEY BOTH, with the never-save message from
            // resources as the only content text.
            final ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            final Bundle bundle = new Bundle();
            bundle.putString("TITLE_KEY", "");
            bundle.putString("CONTENT_KEY", string);
            bundle.putString("TYPE_KEY", "BOTH");
            bundle.putBoolean("NO_TITLE_KEY", true);
            bundle.putString("POSITIVE_BUTTON_TEXT_KEY", "");
            bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", "");
            confirmDialogFragment.setArguments(bundle);
            confirmDialogFragment.setCallback(new ClipboardSettingConfirmListener(clipboardSettingScreen, confirmDialogFragment));
            // The dialog is shown through the screen's parent fragment manager under the tag
            // ConfirmDialog.
            confirmDialogFragment.show(clipboardSettingScreen.getParentFragmentManager(), "ConfirmDialog");
        } else {
            // isChecked is always true in this branch, so this call only ever enables saving.
            ClipboardState.INSTANCE.setEnabled(isChecked);
        }
    }
}
