package ads.trigger;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner shown while an ad is fetched or about to show; it cannot be cancelled by the user.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
