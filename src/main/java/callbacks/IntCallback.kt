/*
 * A single-method callback for passing a changed integer index to a listener.
 */
package callbacks

interface IntCallback { fun onIndexChanged(index: Int) }
