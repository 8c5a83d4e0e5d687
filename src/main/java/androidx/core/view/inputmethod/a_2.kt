/*
 * Routes two listener callbacks to the object in b, cast to the type each one needs: a picked
 * index becomes the selected row of the fragment's adapter, and a height becomes the bottom margin
 * of the chat input layout.
 */
package androidx.core.view.inputmethod

import android.view.View
import android.widget.LinearLayout
import com.melvovan.picwish.module.main.ui.chat.ChatActivity
import insets.KeyboardHeightHelper
import options.OptionListFragment
import picker.IndexPicker

/**
 * Shared implementation of several listener interfaces; [b] is the object each callback works
 * on.
 */
class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
) : KeyboardHeightHelper.HeightListener, IndexPicker.OnIndexSelectedListener {

    override fun onIndexSelected(index: Int) {
        val fragment = b as OptionListFragment
        val adapter = fragment.adapter
        adapter?.selectedPosition = index
        adapter?.notifyDataSetChanged()
    }

    override fun onHeightChanged(bottomMargin: Int) {
        val activity = b as ChatActivity
        val inputLayout: View = activity.binding.inputLayout
        val params = inputLayout.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = bottomMargin
        // Assigning the params back makes the view request a layout pass, so the new margin takes
        // effect.
        inputLayout.layoutParams = params
    }
}
