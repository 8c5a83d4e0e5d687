/*
 * Holds a map from MultiClassKey to lists of data classes plus a reusable key slot in an
 * AtomicReference. It has no methods, so callers use both fields directly.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DataClassCache {

    public final AtomicReference<MultiClassKey> key = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> dataClassesByKey = new ArrayMap<>();
}
