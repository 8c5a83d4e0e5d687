package com.pelnemex.common.business.utils.shell

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.widget.EditText

/**
 * Asks for the egg-shell password; the right one (see [EggShellUtils.checkPassword]) opens
 * [EggShellActivity].
 */
class EggShellDialog(private val context: Context) {
    fun show() {
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        AlertDialog.Builder(context)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (EggShellUtils.checkPassword(input.text.toString())) {
                    val intent = Intent(context, EggShellActivity::class.java)
                    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
            .show()
    }
}
