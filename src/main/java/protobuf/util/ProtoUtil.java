package protobuf.util;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLite;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoUtil {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES = new byte[0];

    // Merges other into a builder copy of self; both have to be messages of the same type.
    public static Object mergeFrom(Object self, Object other) {
        MessageLite.Builder builder = ((MessageLite) self).toBuilder();
        MessageLite message = (MessageLite) other;
        // The type check uses the builder's default instance, so a message of another type is
        // rejected before the builder is merged into.
        if (!builder.getDefaultInstanceForType().getClass().isInstance(message)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        return builder.mergeFrom(message).buildPartial();
    }

    // Same value as Long.hashCode().
    public static int hashLong(long n) {
        // XORs the high and low 32-bit halves; for example, hashLong(1L << 32) is 1 (high half 1,
        // low half 0).
        return (int)(n ^ n >>> 32);
    }

    // Same values as Boolean.hashCode().
    public static int hashBoolean(boolean b) {
        return b ? 1231 : 1237;
    }

    static {
        // Runs once when the class loads; every return value here is discarded.
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(EMPTY_BYTES);
        CodedInputStream.newInstance(EMPTY_BYTES, 0, 0);
    }

    public interface IntPredicate {
        boolean test(int value);
    }

    public interface EnumLite {
        int getNumber();
    }

    /**
     * Also marks RandomAccess, so callers can index with get(i) rather than iterate.
     */
    public interface ProtoList<E> extends List<E>, RandomAccess {
        void makeImmutable();

        boolean isMutable();

        ProtoList<E> mutableCopyWithCapacity(int capacity);
    }
}
