/*
 * Static helpers for the coroutine runtime and for files. They cancel or await the Job found in a
 * context, close channels with a cancellation cause, and reuse continuations. They also start
 * coroutines that pass start-up failures to a completion before rethrowing. Further helpers handle
 * arrays, hash a set and read a file whole. computeDigests hashes a file in one pass and turns
 * both digests into hex through toHexString.
 */
package fenreria.tracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.CancellationException;

import base.ResultKt;
import channels.SendChannel;
import app.ads.AppLockItemFinder;
import continuations.Continuation2;
import continuations.CoroutineContext;
import coroutines.BaseCoroutine;
import coroutines.CancellableContinuation;
import coroutines.CompletableJob;
import coroutines.Job;
import coroutines.JobImpl;
import dispatch.ContinuationWithState;
import dispatch.CoroutineRunner;
import filehash.FileHashInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlinlang.Unit;
import lambdas.Function1;
import app.function.Function2;
import suspension.CoroutineSingletons;
import text.CoroutineDelay;

public class CoroutineUtils {
    public static CompletableJob createChannel(Job parent, int mask, Object marker) {
        return new JobImpl(null);
    }

    /**
     * Allocates an Object[] and casts it, so the array's runtime type is Object[] whatever E is.
     * Zero gives an empty array, and a negative capacity throws IllegalArgumentException.
     */
    public static final <E> E[] newArray(int capacity) {
        if (!(capacity >= 0)) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        Object[] array = new Object[capacity];
        return (E[]) array;
    }

    /**
     * Does nothing when the context holds no Job.
     */
    public static final void cancelJob(CoroutineContext context, CancellationException cause) {
        Job job = (Job) context.get(Job.Key.INSTANCE);
        if (job != null) {
            job.cancel(cause);
        }

    }

    public static void cancelJobWithDefaults(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        cancelJob(context, null);
    }

    /**
     * Cancels the job first, then waits for it. The suspension marker is passed back unchanged so
     * the caller suspends too; otherwise the result is Unit.
     */
    public static final Object joinJob(Job job, Continuation2<? super Unit> continuation) {
        job.cancel(null);
        Object result = job.join(continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static final void closeChannel(SendChannel<?> channel, Throwable th) {
        CancellationException cause;
        // A null cause closes the channel normally. A CancellationException is passed as is, and
        // any other throwable is wrapped as the cause of a new CancellationException.
        if (th != null) {
            cause = th instanceof CancellationException ? (CancellationException) th : null;
            if (cause == null) {
                cause = new CancellationException("Channel was consumed, consumer had failed");
                cause.initCause(th);
            }
        } else {
            cause = null;
        }

        channel.close(cause);
    }

    /**
     * Emits two lowercase hex digits per byte. Adding 256 to the unsigned byte always gives three
     * hex digits, and dropping the first one zero-pads the rest. For example, -1 gives 511, "1ff",
     * then "ff", and 5 gives 261, "105", then "05".
     */
    public static final String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        int length = bytes.length;

        while (index < length) {
            byte b = bytes[index];
            CoroutineDelay.checkRadix(16);
            String hex = Integer.toString((b & 255) + 256, 16);
            Intrinsics.checkNotNullExpressionValue(hex, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
            String trimmed = hex.substring(1);
            Intrinsics.checkNotNullExpressionValue(trimmed, "(this as java.lang.String).substring(startIndex)");
            sb.append(trimmed);
            ++index;
        }

        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    /**
     * Arrays.copyOf pads with nulls when newSize is larger and truncates when it is smaller; a
     * negative size throws NegativeArraySizeException.
     */
    public static final <T> T[] copyOfArray(T[] array, int newSize) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        T[] copy = (T[]) Arrays.copyOf(array, newSize);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }

    /**
     * Throws the job's own CancellationException once the job is no longer active; with no Job in
     * the context it returns normally.
     */
    public static final void ensureActive(CoroutineContext context) {
        Job job = (Job) context.get(Job.Key.INSTANCE);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Reads the file once in 1 KB chunks, feeding each chunk to both digests. An empty file yields
     * the digests of empty input. An I/O error or a missing algorithm returns null.
     */
    public static final FileHashInfo computeDigests(File file) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            MessageDigest md5Instance = MessageDigest.getInstance("MD5");
            MessageDigest sha256Instance = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[1024];
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                md5Instance.update(buffer, 0, bytesRead);
                sha256Instance.update(buffer, 0, bytesRead);
            }
            byte[] md5Digest = md5Instance.digest();
            byte[] sha256Digest = sha256Instance.digest();
            String md5String = toHexString(md5Digest);
            String sha256String = toHexString(sha256Digest);
            // MD5 is 16 bytes and SHA-256 is 32 bytes, so their hex forms should be 32 and 64
            // characters long.
            if (md5String.length() != 32 || sha256String.length() != 64) {
                return null;
            }
            return new FileHashInfo(md5String, sha256String);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Any exception, including one from building the File, becomes a null result.
     */
    public static final FileHashInfo computeDigestsForPath(String sourceApk) {
        Intrinsics.checkNotNullParameter(sourceApk, "sourceApk");
        FileHashInfo result;
        try {
            File file = new File(sourceApk);
            result = computeDigests(file);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * A continuation without state always gets a new wrapper in mode 1. Otherwise a claimed
     * continuation is returned only if it is still reusable; if none is claimed or it is not
     * reusable, a new wrapper is made in mode 2.
     */
    public static final <T> CancellableContinuation<T> getOrCreateContinuation(Continuation2<? super T> continuation) {
        if (!(continuation instanceof ContinuationWithState)) {
            return new CancellableContinuation<>(continuation, 1);
        }

        CancellableContinuation reusable = ((ContinuationWithState) continuation).claimReusableContinuation();
        if (reusable != null) {
            if (!reusable.isReusable()) {
                reusable = null;
            }

            if (reusable != null) {
                return reusable;
            }
        }

        return new CancellableContinuation<>(continuation, 2);
    }

    /**
     * Adds the elements' hash codes, counting null as 0, with int overflow wrapping around; this
     * is the sum that java.util.Set specifies. An empty set gives 0.
     */
    public static int hashCodeOfSet(Set<?> set) {
        int hash = 0;
        for (Object element : set) {
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    public static final <E> void clearElement(E[] array, int index) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        array[index] = null;
    }

    /**
     * Nulls fromIndex inclusive up to toIndex exclusive. When fromIndex is not below toIndex
     * nothing changes, and an index outside the array throws when it is reached.
     */
    public static final <E> void clearRange(E[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        int i = fromIndex;

        while (i < toIndex) {
            clearElement(array, i);
            ++i;
        }

    }

    /**
     * If start-up throws, the failure is resumed on cancellable and then rethrown. cancellable
     * must be a BaseCoroutine, or the cast in the catch block fails.
     */
    public static final void runCoroutine(Continuation2<? super Unit> completion,
                                          Continuation2<?> cancellable) {
        try {
            CoroutineRunner.start(AppLockItemFinder.createCompletion(completion), Unit.INSTANCE, null);
        } catch (Throwable e) {
            Object failure = ResultKt.createFailure(e);
            ((BaseCoroutine) cancellable).resumeWith(failure);
            throw e;
        }
    }

    /**
     * The block and receiver are wrapped into one coroutine; a start failure is resumed on
     * completion and then rethrown.
     */
    public static void runCoroutineWithReceiver(Function2 block, Object receiver,
                                                Continuation2 completion, Function1 onCancellation, int mask) {
        try {
            CoroutineRunner.start(AppLockItemFinder.createCompletion(AppLockItemFinder
                            .createCoroutine(block, receiver, completion)), Unit.INSTANCE,
                    null);
        } catch (Throwable e) {
            completion.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }

    /**
     * Sizes the buffer from the file length cast to int, so the file must fit in an int. readFully
     * throws EOFException if the file shrinks before it is read, and the bytes are decoded with
     * the platform default charset.
     */
    public static String readFileAsString(File file) throws IOException {
        byte[] contentBytes;
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r")) {
            contentBytes = new byte[(int) randomAccessFile.length()];
            randomAccessFile.readFully(contentBytes);
        }
        String content = new String(contentBytes);
        return content;
    }
}
