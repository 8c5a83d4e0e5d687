/*
 * Walks an array front to back; reading past the end throws NoSuchElementException and keeps the
 * position where it was.
 */
package common2

class ArrayIterator<T>(val array: Array<out T>) : Iterator<T> {
  private var index = 0
  override fun hasNext() = index < array.size
  override fun next(): T {
    try {
      return array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
      index--
      throw NoSuchElementException(e.message)
    }
  }
}
