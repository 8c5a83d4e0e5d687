package ui.terms

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Consumes the back key, so the terms dialog closes only through its agree or disagree button.
 */
class DialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
