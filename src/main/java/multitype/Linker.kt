package multitype

import androidx.annotation.IntRange

/** A linker to select its delegation in a certain type. **/
fun interface Linker<T : Any> {

    /**
     * A single abstract method, so a lambda can stand wherever a Linker is expected.
     */
    @IntRange(from = 0)
    fun link(position: Int, item: T): Int
}
