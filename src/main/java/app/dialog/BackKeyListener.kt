package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Swallows the back key, so the loading dialog stays until the work that opened it dismisses it.
 */
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
