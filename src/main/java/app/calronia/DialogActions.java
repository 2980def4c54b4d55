/*
 * A static exit hook that takes an ExitDialog listener, with a body that performs no action.
 */
package app.calronia;

public final class DialogActions {

    public static void onExitAction(ExitDialog.ExitDialogListener listener) {}
}
