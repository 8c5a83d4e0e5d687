/*
 * Shows the terms dialog: a white rounded panel with a description holding two tappable links,
 * plus buttons that report the user's choice. setupViews styles the root, builds the linked text
 * from a #-delimited string resource and wires the buttons; onViewCreated then sizes the window.
 * Both links share one lambda that opens a web screen with a title and URL.
 */
package ui.terms

import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import bg.CommonUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.module.main.databinding.DialogTermsBinding
import com.melvovan.picwish.module.main.ui.web.WebViewActivity
import toast.LinkSpanFalse
import toast.LinkSpanTrue
import ui.base.BaseDialogFragment

class TermsDialog : BaseDialogFragment<DialogTermsBinding>(DialogTermsBinding::inflate) {
    var callback: TermsCallback? = null
    override fun setupViews(savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Dialog
        // 12dp converted to pixels
        val cornerSize = Resources.getSystem().displayMetrics.density * 12 + 0.5f
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder().setAllCornerSizes(cornerSize).build()
        val root = binding!!.root
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white)
        ViewCompat.setBackground(root, shapeDrawable)

        val context = requireActivity()
        val descTv = binding!!.descTv

        // This lambda is passed to both link spans, and it does nothing once the fragment is
        // detached, because activity is then null.
        val startWeb = fun(title: String, url: String) {
            activity?.let {
                CommonUtils.startActivityWithTransition(
                    it,
                    WebViewActivity::class.java,
                    bundleOf(
                        "key_web_title" to title,
                        "key_web_url" to url
                    )
                )
            }
        }

        val keyPrivacyContent = getString(R.string.key_privacy_content)
        // Needs at least four #-separated parts: the text before the first link, the first link,
        // the gap, and the second link; fewer parts make the indexing below throw.
        val strings: List<String> = keyPrivacyContent.split("#")
        val originalString = keyPrivacyContent.replace("#", "")
        // For "Read #Terms# and #Privacy#.", the parts are "Read ", "Terms", " and " and
        // "Privacy", giving spans 5..10 and 15..22 in the #-free text.
        val startIndex1 = strings[0].length
        val endIndex1 = strings[1].length + startIndex1
        val startIndex2 = endIndex1 + strings[2].length
        val endIndex2 = startIndex2 + strings[3].length
        val spannableString = SpannableString(originalString)
        val linkColor = ContextCompat.getColor(context, R.color.colorPrimary)
        // Exclusive-exclusive flags keep each span from growing when text is inserted at its
        // edges.
        spannableString.setSpan(
            LinkSpanFalse(context, startWeb, linkColor, descTv),
            startIndex1,
            endIndex1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            LinkSpanTrue(context, startWeb, linkColor, descTv),
            startIndex2,
            endIndex2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descTv.text = spannableString
        // LinkMovementMethod routes taps on clickable spans in descTv to those spans.
        descTv.movementMethod = LinkMovementMethod.getInstance()

        // The callback runs before the dialog is dismissed; a null callback only dismisses.
        binding!!.agreeBtn.setOnClickListener {
            callback?.onAgree()
            dismiss()
        }

        binding!!.disagreeTv.setOnClickListener {
            callback?.onDisagree()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a screen 1080px wide with density 2, each margin rounds to 96px, so the width is 1080
        // - 192 = 888.
        dialog?.window?.attributes?.let {
            // Screen width minus 48dp (in pixels) on each side
            it.width =
                app.support.CommonUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 48 + 0.5f).toInt() * 2
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        dialog?.setOnKeyListener(DialogKeyListener())
    }


    companion object {
        const val DEFAULT_MODE = 0
    }
}
