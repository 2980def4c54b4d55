/*
 * Client-side stub that reaches the OpenDeviceIdentifierService through binder transactions, one
 * per method.
 */
package app.identifiers;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class OpenDeviceIdProxy implements OpenDeviceIdService {

    public IBinder remote;

    public OpenDeviceIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token lets the receiving service check that the call targets this
            // descriptor.
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            // Code 1 selects the id call, and flags 0 make it synchronous, so it blocks until the
            // reply arrives.
            remote.transact(1, data, reply, 0);
            // An exception written by the remote side is rethrown here before any result is read.
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels return to the pool even when transact or a read throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean isTrackingLimited() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            remote.transact(2, data, reply, 0);
            reply.readException();
            // Any nonzero int means tracking is limited; for example a reply of 1 gives true and 0
            // gives false.
            return 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
