/*
 * Binder interface for reading an open device id and its tracking-limit flag.
 */
package app.identifiers;

import android.os.IInterface;
import android.os.RemoteException;

public interface OpenDeviceIdService extends IInterface {
    String getOaid() throws RemoteException;

    boolean isTrackingLimited() throws RemoteException;
}
