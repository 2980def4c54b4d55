// Part of the stand-ins for the outside ad SDKs in stubs/java (Pangle, Mintegral, Vungle/Liftoff, AdColony,
// IronSource, Google Mobile Ads 20+): their loads answer here, on the main thread, with a placeholder ad made from
// the request; while the switch noFill is set (tests set it) every load fails with its SDK's no-fill error.
// Nothing goes to a network.
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class StandIns {
    /** While set, every stand-in load answers its SDK's no-fill error. */
    public static volatile boolean noFill;
    /** The context an SDK's init was given, for the placeholder views of loads that take none. */
    public static Context context;

    /** Answers a load on the main thread: fill, or fail while {@link #noFill} is set. */
    public static void answer(Runnable fill, Runnable fail) {
        later(noFill ? fail : fill);
    }

    /** As answer, for a load whose placeholder is a view: it fails too while no SDK init has given a context. */
    public static void answerView(Runnable fill, Runnable fail) {
        later(noFill || context == null ? fail : fill);
    }

    /** Runs r on the main thread (a full-screen placeholder closes right after it is shown). */
    public static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A placeholder ad view showing text; a click on it runs onClick. */
    public static TextView view(Context context, String text, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
