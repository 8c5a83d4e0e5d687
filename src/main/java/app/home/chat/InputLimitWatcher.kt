/*
 * Caps a chat input at 500 characters after each edit, and keeps the send icon enabled and fully
 * opaque only while the text is non-empty.
 */
package app.home.chat

import android.text.Editable
import android.text.TextWatcher
import app.support.CommonUtils

class InputLimitWatcher(private val fragment: ChatHomeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isNotEmpty() && s.length>500) {
            // If this watcher is attached to the same field, setText re-enters here with exactly
            // 500 characters, so truncation stops after one pass.
            fragment.mInputEdit?.setText(s.subSequence(0,500).toString())
            fragment.mInputEdit?.setSelection(500)
            CommonUtils.showToast(
                fragment.context,
                fragment.getString(com.melvovan.picwish.lib.base.R.string.key_input_limit)
            )
        }
        fragment.binding!!.sendIv.isEnabled = s != null && s.isNotEmpty()
        fragment.binding!!.sendIv.alpha = if (s != null && s.isNotEmpty()) 1f else 0.5f
    }
}
