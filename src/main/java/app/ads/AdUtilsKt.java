/*
 * Static helpers with no shared state: list building and freezing, argument checks, closing with
 * suppressed errors, a US-locale date-time pattern builder, log lines gated by Log.isLoggable,
 * fragment show and hide, reading a whole Reader, and lock-free AtomicLong counters that saturate
 * at Long.MAX_VALUE. Within the class, logHeader, logFloat and logFloatPair all go through
 * logDebug, toSafeList reuses singletonListOf, addCapped relies on saturatedAdd, and
 * closeWithSuppressed relies on rethrow.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import builders.ListBuilder;
import kotlin.jvm.internal.Intrinsics;
import collections.ArrayAsCollection;
import collections.ArraysUtil;
import collections.EmptyList;
import coroutines.CoroutineDelay;
import app.function.ZeroArgFunction;
import lazy.Lazy;
import lazy.SynchronizedLazy;
import plugins.RxPlugins;

public class AdUtilsKt {
    public static final <T> ArrayList<T> toArrayList(T... tArr) {
        // An empty varargs call gets a fresh empty ArrayList; otherwise the array is wrapped and
        // copied into a new ArrayList.
        return tArr.length == 0 ? new ArrayList<>() : new ArrayList<>(new ArrayAsCollection(tArr, true));
    }

    public static final <E> List<E> freeze(List<E> list) {
        // Any List that is not a ListBuilder fails this cast with ClassCastException.
        ListBuilder listBuilder = (ListBuilder) list;
        // Only a builder without a backingList can be frozen; any other builder throws
        // IllegalStateException.
        if (listBuilder.backingList != null) {
            throw new IllegalStateException();
        }
        listBuilder.checkIsMutable();
        listBuilder.isReadOnly = true;
        // The same instance is returned, now flagged read-only, not a copy.
        return listBuilder;
    }

    public static final void checkParallelism(int parallelism) {
        boolean positive = true;
        // Zero and negative values fail, so parallelism 0 throws IllegalArgumentException and 1
        // passes.
        if (parallelism < 1) {
            positive = false;
        }
        if (!positive) {
            String message = android.support.v4.media.c_2.a("Expected positive parallelism level, but got ", parallelism);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final void closeWithSuppressed(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                // With no pending error, a failure from close propagates to the caller through the
                // outer catch.
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    // With a pending error, a close failure is passed along with th to
                    // CoroutineDelay.addSuppressed and is not thrown.
                    CoroutineDelay.addSuppressed(th, closeError);
                }
            }
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable unwrapped, so a checked IOException from close
            // reaches the caller as itself.
            throw rethrow(thrown);
        }
    }

    public static final String toPackageProto(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return "pkgproto:" + str;
    }

    public static boolean equalsNullable(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        // Two nulls are equal through the identity check above; a null first argument with a
        // non-null second gives false.
        return obj != null && obj.equals(obj2);
    }

    public static final <T> List<T> listOfVarargs(T... tArr) {
        Intrinsics.checkNotNullParameter(tArr, "elements");
        // An empty argument list returns the shared EmptyList.INSTANCE, not a new list.
        return tArr.length > 0 ? ArraysUtil.asList(tArr) : EmptyList.INSTANCE;
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static DateFormat getDateTimeFormat(int dateFormatIndex, int timeStyle) {
        StringBuilder builder = new StringBuilder();
        String dateFormat;
        // The index follows the DateFormat style constants FULL=0, LONG=1, MEDIUM=2 and SHORT=3;
        // any other value throws.
        if (dateFormatIndex != 0) {
            if (dateFormatIndex != 1) {
                if (dateFormatIndex != 2) {
                    if (dateFormatIndex != 3) {
                        throw new IllegalArgumentException(android.support.v4.media.c_2.a("Unknown DateFormat style: ", dateFormatIndex));
                    }
                    dateFormat = "M/d/yy";
                }
                else {
                    dateFormat = "MMM d, yyyy";
                }
            }
            else {
                dateFormat = "MMMM d, yyyy";
            }
        }
        else {
            dateFormat = "EEEE, MMMM d, yyyy";
        }

        builder.append(dateFormat).append(" ");
        String timeFormat;
        // Time styles 0 and 1 both map to the pattern with a zone. For example, (2, 3) builds "MMM
        // d, yyyy h:mm a".
        if (timeStyle != 0 && timeStyle != 1) {
            if (timeStyle != 2) {
                if (timeStyle != 3) {
                    throw new IllegalArgumentException(android.support.v4.media.c_2.a("Unknown DateFormat style: ", timeStyle));
                }
                timeFormat = "h:mm a";
            }
            else {
                timeFormat = "h:mm:ss a";
            }
        }
        else {
            timeFormat = "h:mm:ss a z";
        }

        String pattern = builder.append(timeFormat).toString();
        // Locale.US is fixed, so month and day names stay English whatever the device locale.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static void logDebug(String message) {
        // Level 3 is Log.DEBUG, so the message is dropped unless the tag is loggable at debug
        // level.
        if (Log.isLoggable("FIAM.Display", 3)) {
            Log.d("FIAM.Display", message);
        }
    }

    public static void logHeader(String header) {
        logDebug("============ " + header + " ============");
    }

    public static void logFloat(String label, float value) {
        logDebug(label + ": " + value);
    }

    public static void logFloatPair(String label, float x, float y) {
        logDebug(label + ": (" + x + ", " + y + ")");
    }

    public static void logInfo(String message) {
        // Level 4 is Log.INFO.
        if (Log.isLoggable("FIAM.Display", 4)) {
            Log.i("FIAM.Display", message);
        }
    }

    public static final void openFacebookPage(Context context) {
        try {
            // getPackageInfo throws when the package is missing, so control moves to the catch. A
            // failing startActivity here also falls through to the web intent.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/100000000000000")));
        } catch (Exception ignored) {
            // This fallback call is not guarded, so its own failure propagates.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/examplepage")));
        }
    }

    public static final void hideFragment(FragmentManager fragmentManager, String fragmentTag) {
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag(fragmentTag);
        // An unknown tag is a silent no-op.
        if (findFragmentByTag != null) {
            // commit() schedules the transaction, so the fragment is not hidden yet when this
            // method returns.
            fragmentManager.beginTransaction().hide(findFragmentByTag).commit();
        }
    }

    public static final <T> Lazy<T> lazyValue(ZeroArgFunction<? extends T> function) {
        Intrinsics.checkNotNullParameter(function, "initializer");
        return new SynchronizedLazy<>(function, null, 2);
    }

    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final <T> List<T> toSafeList(List<? extends T> list) {
        int size = list.size();
        // Size 0 gives EmptyList.INSTANCE, size 1 a new singleton list holding the one element,
        // and larger lists come back as the same instance.
        return size != 0 ? (size == 1) ? singletonListOf(list.get(0)) : (List<T>) list : EmptyList.INSTANCE;
    }

    public static long subtractClamped(AtomicLong atomicLong, long produced) {
        while (true) {
            long current = atomicLong.get();
            // Long.MAX_VALUE marks an unbounded count, which is never decremented.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long updated = current - produced;
            // For example, current 5 and produced 7 gives -2, which is reported through
            // RxPlugins.onError and stored as 0.
            if (updated < 0) {
                RxPlugins.onError(new IllegalStateException(androidx.viewpager2.adapter.a_2.a("More produced than requested: ", updated)));
                updated = 0;
            }
            // If another thread changed the value since the read, the loop rereads it and
            // recomputes.
            if (atomicLong.compareAndSet(current, updated)) {
                // Returns the value after subtraction.
                return updated;
            }
        }
    }

    public static final String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] buffer = new char[8192];
        for (; ; ) {
            int offset = reader.read(buffer);
            // read returns -1 at end of stream; a read of 0 chars just loops again. The reader is
            // not closed here.
            if (offset < 0) break;
            stringWriter.write(buffer, 0, offset);
        }

        String text = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
        return text;
    }

    public static final void showFragment(FragmentManager fragmentManager, String fragmentTag) {
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag(fragmentTag);
        if (findFragmentByTag != null) {
            fragmentManager.beginTransaction().show(findFragmentByTag).commit();
        }
    }

    public static final void throwCountOverflow() {
        // Declared void, but it always throws.
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static long addCapped(AtomicLong atomicLong, long value) {
        long current;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        }
        while (!atomicLong.compareAndSet(current, saturatedAdd(current, value)));
        // Returns the value before the addition. For example, 3 plus 4 stores 7 and returns 3.
        return current;
    }

    public static long saturatedAdd(long first, long second) {
        long result = first + second;
        // For non-negative inputs, a sum that wraps past Long.MAX_VALUE becomes negative and is
        // clamped. For example, (Long.MAX_VALUE - 1) + 5 gives Long.MAX_VALUE.
        return result < 0 ? Long.MAX_VALUE : result;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // The method never returns. Its RuntimeException return type lets callers write "throw
        // rethrow(x)" so the compiler treats that path as ending.
        throw (T) exception;
    }
}
