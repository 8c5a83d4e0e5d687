/*
 * Single-method callback a promotion dialog calls when it is closed.
 */
package app.vip.promotion

interface CloseListener {
    fun onClose()
}
