package ranges

import app.prefs.b_2

public open class CharProgression
/**
 * Creates a progression of [Char] values with a step of 1.
 *
 * @param start first value of the progression
 * @param endInclusive the end value of the progression (inclusive)
 */
internal constructor(
    start: Char,
    endInclusive: Char
) : Iterable<Char> {

    public open val first: Char = start

    // The first value is always start. The step is fixed at 1.
    public open val last: Char = b_2.m(start.code, endInclusive.code, 1).toChar()

    public open val step: Int = 1

    // Each call returns a new iterator, so the progression can be iterated more than once.
    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)
}
