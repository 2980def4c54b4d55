package app.identifiers;

import android.os.IBinder;
import android.os.IInterface;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Turns a bound IBinder into a YandexAdvIdService: the local object when the binder lives in this process,
 * otherwise a YandexAdvIdProxy.
 */
public final class YandexAdvIdAsInterface extends Lambda implements Function1 {
    public static final YandexAdvIdAsInterface INSTANCE = new YandexAdvIdAsInterface();

    public YandexAdvIdAsInterface() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Anything but an IBinder throws ClassCastException here.
        IBinder it = (IBinder) o;
        IInterface queryLocalInterface = it.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface");
        YandexAdvIdService advIdInterface;
        // queryLocalInterface returns null for a binder from another process, which takes the
        // proxy path.
        if (queryLocalInterface != null && queryLocalInterface instanceof YandexAdvIdService) {
            advIdInterface = (YandexAdvIdService) queryLocalInterface;
        } else {
            advIdInterface = new YandexAdvIdProxy(it);
        }
        return advIdInterface;
    }
}
