package random

import platform.PlatformSupport
import java.io.Serializable

abstract class AbstractRandom {

    abstract fun nextBits(bitCount: Int): Int
    abstract fun nextInt(): Int
    abstract fun nextInt(until: Int): Int

    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        val n = until - from

        // A negative n means until - from overflowed, so the range is wider than Int.
        // Int.MIN_VALUE is exactly 2^31 values.
        return if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and -n) == n) { // n is a power of 2
                // Example: n = 8 has 28 leading zeros, so 3 bits give 0..7. For Int.MIN_VALUE, 31
                // bits cover 2^31 values.
                nextBits(31 - n.countLeadingZeroBits()) + from
            } else {
                while (true) {
                    val bits = nextInt().ushr(1)
                    val v = bits % n

                    // Overflows to negative when bits falls in the last partial block of n.
                    // Rejecting those draws keeps every v equally likely.
                    if (bits - v + (n - 1) >= 0) {
                        return (v + from)
                    }
                }
            }
        } else {
            // When the span exceeds Int, keep drawing full ints until one lands in [from, until).
            while (true) {
                val v = nextInt()
                if (v in from until until) return v
            }
        }
    }

    /**
     * Default instance that delegates to the platform's random implementation.
     */
    companion object Default : AbstractRandom(), Serializable {
        /**
         * Resolved once when the companion is initialised; every Default call delegates to it.
         */
        val defaultRandom: AbstractRandom = PlatformSupport.current.defaultRandom()

        override fun nextBits(bitCount: Int): Int =
            defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int =
            defaultRandom.nextInt()

        override fun nextInt(until: Int): Int =
            defaultRandom.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int =
            defaultRandom.nextInt(from, until)

        /** Implements Java serialization by replacing this instance with a serializable wrapper. */
        private fun writeReplace(): Any = SerializedDefaultRandom

        /** Serialized form of the default instance; resolves back to the shared instance. */
        object SerializedDefaultRandom : Serializable {
            /**
             * Deserialisation yields the shared companion again instead of a second instance.
             */
            private fun readResolve(): Any = AbstractRandom
        }
    }
}
