/*
 * Keeps resource encoders in registration order and looks one up for a given resource class.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

public final class ResourceEncoderRegistry {
    public final ArrayList entries = new ArrayList();

    /**
     * Scans in insertion order and returns the first entry whose class equals dataClass or is a
     * supertype of it, else null. With entries for Bitmap then Object, a Bitmap request gets the
     * Bitmap encoder, but an Object entry placed first would shadow it.
     */
    @Nullable
    public final synchronized <Z> ResourceEncoder<Z> getResourceEncoder(@NonNull Class<Z> dataClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            ResourceEntry entry = (ResourceEntry) entries.get(i);
            if (entry.resourceClass.isAssignableFrom(dataClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class ResourceEntry<T> {
        @NonNull
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public ResourceEntry(@NonNull Class<T> cls, @NonNull ResourceEncoder<T> enc) {
            resourceClass = cls;
            encoder = enc;
        }
    }
}
