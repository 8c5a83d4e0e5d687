/*
 * Holds a j2.d_2 value and a nullable j2.b_2 value as public final fields, implementing
 * f2.a_2.a_3.
 */
package image.transform;

import androidx.annotation.Nullable;

public final class CacheKeyPair implements f2.a_2.a_3 {
    public final j2.d_2 sourceKey;
    @Nullable
    public final j2.b_2 alternateKey;

    public CacheKeyPair(j2.d_2 sourceKey, @Nullable j2.b_2 alternateKey) {
        this.sourceKey = sourceKey;
        this.alternateKey = alternateKey;
    }
}
