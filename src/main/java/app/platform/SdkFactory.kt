package app.platform

import random.AbstractRandom
import random.ThreadLocalPlatformRandom
import random2.RandomProvider
import util.exception.SuppressingThrowableStrategy

internal open class SdkFactory : SuppressingThrowableStrategy() {

    /**
     * An unknown SDK level, or API 24 and above, uses RandomProvider. Only a known level below 24
     * uses ThreadLocalPlatformRandom.
     */
    final override fun createRandom(): AbstractRandom {
        val version = SdkVersion.sdkInt
        return if (version == null || version >= 24) {
            RandomProvider()
        } else {
            ThreadLocalPlatformRandom()
        }
    }

    object SdkVersion {

        val sdkInt: Int? = try {
            // Read reflectively, so this resolves to null off Android instead of failing to load.
            // The value is computed once.
            val integer = Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)

            if (integer is Int) integer else null
        } catch (e: Throwable) {
            null
        }?.takeIf {
            // A non-positive SDK_INT doesn't make any sense - treat it the same as a failure to
            // read the value.
            it > 0
        }
    }
}
