package app.identifiers;

import android.os.IBinder;
import android.os.IInterface;

import com.yandex.metrica.identifiers.impl.b_2;

import app.function.Function1;

import reflectionutil.Lambda;

/**
 * Turns a bound IBinder into a c_2: the local object when the binder lives in this process,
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
        int i = b_2.c;
        IInterface queryLocalInterface = it.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface");
        com.yandex.metrica.identifiers.impl.c_2 advIdInterface;
        // queryLocalInterface returns null for a binder from another process, which takes the
        // proxy path.
        if (queryLocalInterface != null && queryLocalInterface instanceof com.yandex.metrica.identifiers.impl.c_2) {
            advIdInterface = (com.yandex.metrica.identifiers.impl.c_2) queryLocalInterface;
        } else {
            advIdInterface = new YandexAdvIdProxy(it);
        }
        return advIdInterface;
    }
}
