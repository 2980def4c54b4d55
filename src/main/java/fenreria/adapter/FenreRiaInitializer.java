package fenreria.adapter;

import android.os.Handler;
import android.os.Looper;

import fenreria.tracker.ReadyCallback;
import ad.video.AdError2;

import java.util.ArrayList;

/**
 * Initialization state of the FenreRia SDK. Collects the callbacks that wait for the SDK
 * initialization to complete.
 */
public class FenreRiaInitializer implements ReadyCallback {

  /**
   * Created lazily by FenreRiaAdapter.initialize2 and shared by all adapter instances.
   */
  public static FenreRiaInitializer instance;

  /**
   * {@code true} if an initialization is in progress, {@code false} indicates that it is completed
   * or none is yet to happen.
   */
  public boolean initializing = false;

  /**
   * Nothing here sets this back to false, so later initialize2 calls succeed at once.
   */
  public boolean initialized = false;

  public final ArrayList<InitCallback> callbacks = new ArrayList<>();

  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public void onReady() {
    initializing = false;
    initialized = true;
    for (InitCallback callback : callbacks) {
      callback.onSuccess();
    }
    // Cleared after notifying, so each waiting callback is called only once.
    callbacks.clear();
  }

  /** Interface definition for a callback to be invoked when this initializer is completed. */
  public interface InitCallback {

    /** Called when this initializer is completed successfully. */
    void onSuccess();

    /** Called when this initializer has failed because of some error. */
    void onError(AdError2 error);
  }
}
