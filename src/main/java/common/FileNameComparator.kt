/*
 * Compares File objects by name alone, using case-sensitive String ordering.
 */
package common

import java.io.File
import java.util.Comparator

// Orders files by name, descending
class FileNameComparator<T> : Comparator<File> {
    override fun compare(
        t1: File,
        t2: File
    ): Int {
        // Swapping the arguments reverses the order, so "b.txt" sorts before "a.txt".
        return compareValues(t2.getName(), t1.getName())
    }
}
