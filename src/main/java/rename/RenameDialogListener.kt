package rename

/** Receives the new title typed in the rename dialog. */
fun interface RenameDialogListener {
    fun onRename(dialog: ConfirmDialogFragment, text: String)
}
