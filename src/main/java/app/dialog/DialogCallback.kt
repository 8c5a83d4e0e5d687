/*
 * Receives confirm and cancel clicks, each given the clicked ConfirmDialog.
 */
package app.dialog

interface DialogCallback {
    fun onConfirm(dialog: ConfirmDialog)
    fun onCancel(dialog: ConfirmDialog)
}
