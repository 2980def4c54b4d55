package meta.adapter;

import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;

/**
 * Initialization state of the Meta audience network SDK. Collects the callbacks that wait for the
 * SDK initialization to complete.
 */
public class MetaInitializer implements AudienceNetworkAds.InitListener {
  /**
   * Created lazily by MetaAdapter.initialize2 and shared by all adapter instances.
   */
  public static MetaInitializer instance;

  /**
   * {@code true} if an initialization is in progress, {@code false} indicates that it is completed
   * or none is yet to happen.
   */
  public boolean initializing = false;

  public boolean initialized = false;

  public final ArrayList<InitCallback> callbacks = new ArrayList<>();

  // region Implementation of AudienceNetworkAds.InitListener

  @Override
  public void onInitialized(AudienceNetworkAds.InitResult initResult) {
    // A successful InitResult marks the SDK initialized and releases every waiting callback with
    // onSuccess. A failed one leaves it not initialized, so a later init can start fresh, and
    // passes its message to every waiting callback.
    initializing = false;
    initialized = initResult.isSuccess();
    for (InitCallback callback : callbacks) {
      if (initialized) callback.onSuccess();
      else callback.onError(initResult.getMessage());
    }
    // Cleared after notifying, so each waiting callback is called only once.
    callbacks.clear();
  }
  // endregion

  /** Interface definition for a callback to be invoked when this initializer is completed. */
  public interface InitCallback {

    /** Called when this initializer is completed successfully. */
    void onSuccess();

    /** Called when the SDK initialization has failed, with its message. */
    void onError(String message);
  }
}
