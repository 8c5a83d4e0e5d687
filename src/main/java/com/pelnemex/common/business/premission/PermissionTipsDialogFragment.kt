/*
 * Shows a cancelable permission hint dialog across the full width at the top of the screen. Its
 * title and content come from fragment arguments set by getInstance. onCreate reads the arguments,
 * onCreateView inflates the binding, onViewCreated fills the text, and onStart sizes and pads the
 * window.
 */
package com.pelnemex.common.business.premission

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.ViewCompat

import com.pelnemex.common.dp2px
import com.pelnemex.common.business.R
import com.pelnemex.common.business.databinding.CommonBusinessPermissionLayoutBinding

class PermissionTipsDialogFragment : BaseDialogFragment() {

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_CONTENT = "extra_content"

        /**
         * Passing values through arguments lets the system restore them when it recreates the
         * fragment; onCreate reads them back with empty-string defaults.
         */
        fun getInstance(title: String, content: String): PermissionTipsDialogFragment {
            val fragment = PermissionTipsDialogFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(EXTRA_CONTENT, content)
            fragment.arguments = bundle
            return fragment
        }

    }

    private var title = ""
    private var content: String = ""
    private lateinit var viewBinding: CommonBusinessPermissionLayoutBinding

    private fun initView() {
        viewBinding.tvTitle.text = title
        viewBinding.tvContent.text = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate, so the dialog that is created later uses
        // it.
        setStyle(STYLE_NO_FRAME, R.style.CommonBusiness_CustomDialog)
        super.onCreate(savedInstanceState)
        title = arguments?.getString(EXTRA_TITLE) ?: ""
        content = arguments?.getString(EXTRA_CONTENT) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the window size is set later in onStart instead of by a
        // container.
        viewBinding = CommonBusinessPermissionLayoutBinding.inflate(inflater, null, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // super.onStart runs first, so the dialog window exists before it is configured here.
        dialog?.window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.TOP)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Layout-stable and hide-navigation flags let content extend under the system bars;
            // the insets listener below then pads it back down.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            // 顶部留出状态栏高度，左右留边距
            ViewCompat.setOnApplyWindowInsetsListener(
                decorView
            ) { v, insets ->
                v.setPadding(37.dp2px(), insets.systemWindowInsetTop, 37.dp2px(), 0)
                insets
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate and onCreateView, so title, content and viewBinding are all set by
        // now.
        initView()
    }

}
