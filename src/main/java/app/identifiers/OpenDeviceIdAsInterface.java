/*
 * Converts a bound IBinder into an OpenDeviceIdService. It returns the binder's own implementation
 * when queryLocalInterface finds one registered under the service descriptor in this process, and
 * otherwise an OpenDeviceIdProxy that sends transactions. Callers share the single INSTANCE as a
 * one-argument function.
 */
package app.identifiers;

import android.os.IBinder;
import android.os.IInterface;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OpenDeviceIdAsInterface extends Lambda implements Function1 {
    public static final OpenDeviceIdAsInterface INSTANCE = new OpenDeviceIdAsInterface();

    public OpenDeviceIdAsInterface() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        IBinder it = (IBinder) o;
        IInterface queryLocalInterface = it.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
        OpenDeviceIdService service;
        if (queryLocalInterface != null && queryLocalInterface instanceof OpenDeviceIdService) {
            service = (OpenDeviceIdService) queryLocalInterface;
        } else {
            service = new OpenDeviceIdProxy(it);
        }
        return service;
    }
}
