/*
 * Holds encoder entries, each pairing a data class with its Encoder, in a plain list with no
 * lookup or locking of its own.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries;

    public EncoderRegistry() {
        entries = new ArrayList();
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> cls, @NonNull Encoder<T> enc) {
            dataClass = cls;
            encoder = enc;
        }
    }
}
