/*
 * Caches LoadPath objects by MultiClassKey, with a reusable key slot in an AtomicReference. It
 * also provides EMPTY_PATH, a shared LoadPath built once when the class loads.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;

public final class LoadPathCache {

    public static final LoadPath<?, ?, ?> EMPTY_PATH;

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> key = new AtomicReference<>();

    static {
        // EMPTY_PATH uses Object for its data, resource and transcode types and has a single
        // decode path with no decoders and a UnitTranscoder.
        List emptyDecoders = Collections.emptyList();
        DecodePath decodePath = new DecodePath(
                Object.class,
                Object.class,
                Object.class,
                emptyDecoders,
                new UnitTranscoder(),
                null
        );
        List decodePaths = Collections.singletonList(decodePath);
        EMPTY_PATH = new LoadPath(Object.class, Object.class, Object.class, decodePaths, null);
    }
}
