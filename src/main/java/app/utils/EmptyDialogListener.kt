package app.utils

import app.dialog.ConfirmDialog
import app.dialog.DialogCallback

/** A confirm dialog's listener that only closes it, whichever button is pressed. */
class EmptyDialogListener : DialogCallback {
    override fun onConfirm(dialog: ConfirmDialog) = dialog.dismissAllowingStateLoss()
    override fun onCancel(dialog: ConfirmDialog) = dialog.dismissAllowingStateLoss()
}
