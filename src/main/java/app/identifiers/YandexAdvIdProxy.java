/*
 * Binder proxy for YandexAdvIdService that sends each call as a synchronous transaction to a
 * remote service.
 */
package app.identifiers;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;


public class YandexAdvIdProxy implements YandexAdvIdService {

    public IBinder remote;

    public YandexAdvIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String getAdvId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            // Transaction code 1 returns the id as a string; isTrackingLimited uses the same token
            // and flags with code 2.
            this.remote.transact(1, data, reply, 0);
            // A failure raised on the remote side is rethrown here instead of a string being
            // returned.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            // Recycling in finally returns both parcels to the pool whichever path exits the
            // method.
            data.recycle();
        }
    }

    @Override
    public boolean isTrackingLimited() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            // The reply int is read as a boolean: 1 gives true and 0 gives false.
            return 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
