/*
 * A single-method callback for passing a changed Boolean flag to a listener.
 */
package callbacks

interface BoolCallback { fun onFlagChanged(flag: Boolean) }
