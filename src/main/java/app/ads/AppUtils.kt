/*
 * Collects stream, coroutine, logging and collection helpers for the app package. The stream
 * readers drain an InputStream into memory with repeated read calls until end of stream, and they
 * leave the stream open. The coroutine helpers wait on several Deferred values together, or pass
 * an uncaught exception to the context's handler or to a fallback. The rest are stateless
 * conversions: string interleaving, one-entry maps, hash-map capacity sizing, bit mixing and
 * PendingIntent flags.
 */
package app.ads

import android.app.PendingIntent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.base.FileSize
import app.base.FileSizeUnit
import app.applock.model.AppCheckItem
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads in 4096-byte chunks until read returns -1, so the whole stream is held in memory at once.
 */
fun InputStream.readStreamBytes(): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    val b = ByteArray(4096)
    var n: Int
    while (read(b).also { n = it } != -1) {
        byteArrayOutputStream.write(b, 0, n)
    }
    return byteArrayOutputStream.toByteArray()
}
/**
 * A transform always wins over the value's own type; otherwise a CharSequence or null is appended
 * directly, a Char as one character, and anything else through toString.
 */
internal fun <T> Appendable.appendTo(value: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(value))
        value is CharSequence? -> append(value)
        value is Char -> append(value)
        else -> append(value.toString())
    }
}
/**
 * Returns an empty list at once for an empty collection; otherwise it starts every Deferred, puts
 * a completion node on each and suspends until the nodes resume the continuation.
 */
suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    if (isEmpty()) return emptyList()
    val deferreds = toTypedArray()
    val awaitAll = xi.c_2(deferreds)
    return suspendCancellableCoroutine { cont ->
        // start every deferred and attach a completion node to it
        val nodes = Array(deferreds.size) { i ->
            val deferred = deferreds[i]
            deferred.start()
            val node = awaitAll.a_2(cont)
            node.h = deferred.invokeOnCompletion(node)
            node
        }
        val disposer = awaitAll.b_2(nodes)
        nodes.forEach { it.t(disposer) }
        // If the continuation already finished while nodes were being registered, the handles are
        // disposed now; otherwise disposal runs when the waiting coroutine is cancelled.
        if (cont.isCompleted) {
            disposer.b()
        } else {
            cont.invokeOnCancellation(disposer)
        }
    }
}
/**
 * Throws IllegalStateException naming the class when value is null; the value itself is not
 * returned.
 */
inline fun <S> requireValue(value: S?, clazz: Class<S>) {
    check(value != null) { "${clazz.canonicalName} must be set" }
}
/**
 * Returns the total number of bytes written; a read of -1 ends the loop, and neither stream is
 * closed or flushed.
 */
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}
fun createTask() : hh.b_2{
    return hh.c_2(mh.a_2.b)
}
/**
 * FLAG_UPDATE_CURRENT is always set; FLAG_IMMUTABLE is added only on API level M and later.
 */
inline val pendingIntentImmutableFlag: Int
    get() {
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = flag or PendingIntent.FLAG_IMMUTABLE
        }
        return flag
    }
/**
 * Falls back to an empty string when appEntity or its pkgName is null.
 */
inline val AppCheckItem.title
    get() = this.appEntity?.pkgName ?: ""
internal fun CoroutineContext.handleCoroutineExceptionImpl(exception: Throwable) {
    // use the specified handler to handle an exception if it is found in the context
    try {
        val handler = this[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(this, exception)
            return
        }
    } catch (t: Throwable) {
        // handler.handleException has thrown an exception, handle both exceptions
        var error = exception
        // If the handler itself throws, that throwable is wrapped with the original attached as
        // suppressed, unless both are the same object, and the result goes to xi.f0_2.a.
        if (exception !== t) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
            wrapped.addSuppressed(exception)
            error = wrapped
        }
        xi.f0_2.a(this, error)
        return
    }
    // Reached only when the context holds no CoroutineExceptionHandler.
    xi.f0_2.a(this, exception)
}
fun logDebug(msg: String) {
    // The message is dropped unless the FIAM.Headless tag is loggable at this level.
    if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
        Log.d("FIAM.Headless", msg)
    }
}
fun logInfo(msg: String) {
    if (Log.isLoggable("FIAM.Headless", Log.INFO)) {
        Log.i("FIAM.Headless", msg)
    }
}
/**
 * Collections.singletonMap returns an immutable one-entry map, so put on the result throws.
 */
public fun <K, V> Pair<K, V>.toSingletonMap(): Map<K, V> = java.util.Collections.singletonMap(first, second)
// merges two strings character by character, starting with part1
internal fun interleave(part1: String, part2: String): String {
    // part1 must be the same length as part2 or exactly one longer; for example, abc and de give
    // adbec.
    val delta = part1.length - part2.length
    if (delta < 0 || delta > 1) {
        throw IllegalArgumentException("Invalid input received");
    }
    val result = StringBuilder(part1.length + part2.length);
    for (i in part1.indices) {
        result.append(part1[i]);
        if (part2.length > i) {
            result.append(part2[i]);
        }
    }
    return result.toString();
}
// keeps a single item as itself and several items in an ArrayList
internal fun Any?.addToList(item: Any?): Any? {
    // An existing ArrayList is mutated and returned, so callers must keep the result: null plus a
    // gives a, and a plus b gives a new list [a, b].
    return if (this == null) {
        item
    } else if (this is ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        (this as ArrayList<Any?>).apply { add(item) }
    } else {
        ArrayList<Any?>(4).apply { add(this@addToList); add(item) }
    }
}
public fun InputStream.readBytes(): ByteArray {
    // The initial capacity is DEFAULT_BUFFER_SIZE or the available() estimate, whichever is
    // larger, and the bytes are copied with the copyTo above.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    copyTo(buffer)
    return buffer.toByteArray()
}
@PublishedApi
internal inline fun Int.scrambleHash(): Int {
    // spreads the bits of the hash code
    var h = (this * 0xcc9e2d51L).toInt();
    // Each multiplication is done in Long and truncated to Int, keeping only the low 32 bits, so
    // overflow wraps.
    h = h.rotateLeft(15);
    val r = (h * 0x1b873593L).toInt();
    return r;
}
/**
 * Throws NoSuchElementException on an empty map; otherwise it returns an immutable map of the
 * first entry in iteration order.
 */
internal fun <K, V> Map<K, V>.firstEntryAsMap(): Map<K, V> =
    with(entries.iterator().next()) { java.util.Collections.singletonMap(key, value) }
/**
 * Decodes only after all bytes are collected, so multibyte characters split across 1024-byte reads
 * still decode correctly.
 */
@Throws(IOException::class)
public fun InputStream.readString(charset: Charset): String {
    val outputStream = ByteArrayOutputStream()
    val buffer = ByteArray(1024)
    var length: Int
    while ((read(buffer).also { length = it }) != -1) {
        outputStream.write(buffer, 0, length)
    }
    return outputStream.toString(charset.name())
}
// capacity of a hash map that holds the given number of entries at load factor 0.75
@PublishedApi
internal inline fun expandCapacity(oldSize: Int): Int {
    // Negative sizes pass through unchanged, and sizes below 3 get one extra slot: 2 gives 3.
    if (oldSize < 0) return oldSize
    if (oldSize < 3) return (oldSize + 1)
    // For example, 12 gives 12 / 0.75 + 1 = 17; sizes at or above the threshold give
    // Integer.MAX_VALUE.
    return if (oldSize < 0x4000_0000) {
        (oldSize / 0.75F + 1.0F).toInt()
    } else {
        Integer.MAX_VALUE
    }
}
