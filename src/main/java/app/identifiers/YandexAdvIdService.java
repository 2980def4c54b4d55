package app.identifiers;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The Yandex advertising id service, as YandexAdvIdProxy reaches it through its binder.
 */
public interface YandexAdvIdService extends IInterface {
    String getAdvId() throws RemoteException;

    boolean isTrackingLimited() throws RemoteException;
}
