/*
 * Looks up which target classes a registered transcoder can produce for a given source class.
 * Entries are checked in list order and matched by subtype in both directions, and the lookup is
 * synchronized on the registry.
 */
package app.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {

    public final List<Entry<?, ?>> transcoders = new ArrayList<>();

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> providerClass, @NonNull Class<R> transcodedClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // no transcoding is needed when the provided class already is the wanted one
        if (transcodedClass.isAssignableFrom(providerClass)) {
            transcodeClasses.add(transcodedClass);
            return transcodeClasses;
        }
        for (Entry<?, ?> entry : transcoders) {
            // Each distinct output class is kept once, in the order of the first entry that yields
            // it; with no match the list is empty.
            if (entry.matches(providerClass, transcodedClass)
                    && !transcodeClasses.contains(entry.transcodedClass)) {
                // noinspection unchecked
                transcodeClasses.add((Class<R>) entry.transcodedClass);
            }
        }
        return transcodeClasses;
    }

    public static final class Entry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> transcodedClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(
                @NonNull Class<Z> dataClass,
                @NonNull Class<R> transcodedClass,
                @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        /**
         * An entry accepts a subtype of its data class and must produce a subtype of the wanted
         * class, so an entry from Drawable to byte[] matches BitmapDrawable asking for byte[].
         */
        public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> transcodedClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && transcodedClass.isAssignableFrom(this.transcodedClass);
        }
    }
}
