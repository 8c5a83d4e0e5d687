/*
 * Groups decoder entries into named buckets, kept in the order they were first requested, and
 * answers which result classes can be decoded from a given data class. getBucket creates buckets
 * on demand and getDecodeResultClasses walks them in order. Both methods are synchronized on the
 * registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DecoderRegistry {
    /**
     * Holds bucket names in first-requested order, which fixes the order of query results.
     */
    public final ArrayList keys = new ArrayList();
    public final HashMap decoders = new HashMap();

    /**
     * Returns the live list stored in the map, so entries added to it show up in later queries. A
     * name is recorded in keys only once, on its first request.
     */
    @NonNull
    public final synchronized List<DecoderEntry<?, ?>> getBucket(@NonNull String dataClassName) {
        if (!keys.contains(dataClassName)) {
            keys.add(dataClassName);
        }

        List entries = (List) decoders.get(dataClassName);
        if (entries == null) {
            entries = new ArrayList();
            decoders.put(dataClassName, entries);
        }

        return entries;
    }

    @NonNull
    public final synchronized ArrayList getDecodeResultClasses(@NonNull Class dataClass, @NonNull Class transcodeClass) {
        ArrayList result = new ArrayList();
        for (String key : (ArrayList<String>) keys) {
            List entries = (List) decoders.get(key);
            if (entries == null) {
                continue;
            }
            for (DecoderEntry entry : (List<DecoderEntry>) entries) {
                // For example, an entry from InputStream to Bitmap matches a FileInputStream data
                // class. With transcodeClass Object, Bitmap is added once; with Drawable it is
                // skipped.
                if (entry.dataClass.isAssignableFrom(dataClass)
                        && transcodeClass.isAssignableFrom(entry.resultClasses)
                        && !result.contains(entry.resultClasses)) {
                    result.add(entry.resultClasses);
                }
            }
        }
        return result;
    }

    public static final class DecoderEntry<T, R> {
        @NonNull
        public final Class<T> dataClass;
        public final ResourceDecoder<T, R> decoder;
        @NonNull
        public final Class<R> resultClasses;

        public DecoderEntry(@NonNull Class<T> cls, @NonNull Class<R> cls2, ResourceDecoder<T, R> decoder) {
            this.dataClass = cls;
            this.resultClasses = cls2;
            this.decoder = decoder;
        }
    }
}
