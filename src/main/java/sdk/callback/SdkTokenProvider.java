/*
 * Contract for a component that exposes a token in two ways. It can be read asynchronously as a
 * Play services Task, or directly as a String that may be null. A Listener, which declares no
 * methods, can be registered.
 */
package sdk.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

/**
 * 文件名称: sdk.callback.SdkTokenProvider
 */
@KeepForSdk
public interface SdkTokenProvider {

    @KeepForSdk
    @NonNull
    Task<String> getTokenTask();

    @KeepForSdk
    void setListener(Listener listener);

    @KeepForSdk
    @Nullable
    String getToken();

    @KeepForSdk
    public interface Listener {
    }
}
