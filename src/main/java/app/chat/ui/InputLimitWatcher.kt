/*
 * Caps a chat input at 500 characters and enables the send button only while the input is
 * non-empty.
 */
package app.chat.ui

import android.text.Editable
import android.text.TextWatcher
import app.support.CommonUtils
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.module.main.ui.chat.ChatActivity

class InputLimitWatcher(private val activity: ChatActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val b = activity.binding
        if (s != null && s.isNotEmpty()) {
            // 500 is the limit, the cut length and the cursor index, so all three must change
            // together.
            if (s.length > 500) {
                // Keep the first 500 chars and cursor at end.
                b.inputEdit.setText(s.subSequence(0, 500).toString())
                b.inputEdit.setSelection(500)
                CommonUtils.showToast(activity, activity.getString(R.string.key_input_limit))
            }
        }
        // Send button is enabled only when the input has content; dimmed otherwise.
        val hasText = !s.isNullOrEmpty()
        b.sendIv.isEnabled = hasText
        b.sendIv.alpha = if (hasText) 1f else 0.5f
    }
}
