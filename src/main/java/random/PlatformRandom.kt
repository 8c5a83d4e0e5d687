/*
 * Draws random numbers from a java.util.Random that subclasses supply.
 */
package random

import java.util.Random

abstract class PlatformRandom : AbstractRandom() {
    abstract val random: Random

    /**
     * The mask is zero when bitCount is 0, because ushr(32) shifts nothing.
     */
    final override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (random.nextInt().ushr(32 - bitCount))

    final override fun nextInt(): Int =
        random.nextInt()

    final override fun nextInt(until: Int): Int =
        random.nextInt(until)
}
