/*
 * Provides a clickable text span that paints its text in linkColor and, on click, calls
 * CommonUtils.invokeLegalLink with true, passing clickAction through.
 */
package toast

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.support.CommonUtils

class LinkSpanTrue(
    activity: FragmentActivity,
    private val clickAction: (clickType: String, posSource: String) -> Unit,
    private val linkColor: Int,
    textView: AppCompatTextView,
) : ClickableSpan() {
    private val activity: Activity = activity
    private val textView: TextView = textView

    override fun onClick(widget: View) {
        CommonUtils.invokeLegalLink(activity, true, clickAction)
    }

    /**
     * Besides setting the link color, each draw-state update invalidates the host TextView,
     * triggering another redraw.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        textView.invalidate()
    }
}
