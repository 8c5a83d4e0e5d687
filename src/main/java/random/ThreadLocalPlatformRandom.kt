/*
 * Gives each thread its own lazily created java.util.Random, so threads never share one generator.
 */
package random

import java.util.Random

class ThreadLocalPlatformRandom : PlatformRandom() {
    val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val random: Random get() = implStorage.get()
}
