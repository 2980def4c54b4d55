/*
 * Base for ad adapters: keeps the ad unit id and callback fixed at construction, plus a weak
 * Context reference that attachContext sets and subclasses extend to start loading.
 */
package ads.adapter;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class AdapterBase {
    public final String adUnitId;
    public final AdapterCallback callback;
    public WeakReference<Context> context;

    public AdapterBase(String adUnitId, AdapterCallback callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public void attachContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    public interface AdapterCallback{
        void onLoadFailed(String msg);
    }
}
