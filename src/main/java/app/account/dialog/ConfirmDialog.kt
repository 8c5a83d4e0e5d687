/*
 * Shows a centered confirmation dialog with a title, an optional prefix, content and two buttons,
 * and reports confirm and dismissal through optional callbacks. Each text setter also copies its
 * value into a matching field on the companion object. onCreateDialog then copies those fields
 * back into the properties, so the texts live in state shared by every instance. Callers are
 * expected to call newInstance, which clears that shared state, and then set the texts and
 * callbacks before the dialog is created.
 */
package app.account.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountFragmentDialogBinding

class ConfirmDialog : BottomSheetDialogFragment() {

    private lateinit var viewBinding: WxaccountFragmentDialogBinding

    var title = ""
        set(value) { field = value; pendingTitle = value }
    var prefix = ""
        set(value) { field = value; pendingPrefix = value }
    var content = ""
        set(value) { field = value; pendingContent = value }
    var cancelText = ""
        set(value) { field = value; pendingCancelText = value }
    var confirmText = ""
        set(value) { field = value; pendingConfirmText = value }

    var confirmCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    /**
     * Delegates to confirmCallback, so reading or assigning onConfirm uses the same callback.
     */
    var onConfirm by this::confirmCallback

    /**
     * The setter already stores the text in pendingContent, so the second write stores the same
     * value. It does not touch tvContent, so a view that is already shown keeps its old text.
     */
    fun updateContent(text: String) {
        content = text
        pendingContent = text
    }

    companion object {
        // Copied into the dialog's texts when its Dialog is created.
        var pendingTitle = ""
        var pendingPrefix = ""
        var pendingContent = ""
        var pendingCancelText = ""
        var pendingConfirmText = ""

        fun newInstance(): ConfirmDialog {
            pendingTitle = ""
            pendingPrefix = ""
            pendingContent = ""
            pendingCancelText = ""
            pendingConfirmText = ""
            return ConfirmDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the superclass dialog is returned and the shared texts are not copied
        // into the properties.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        title = pendingTitle
        prefix = pendingPrefix
        content = pendingContent
        cancelText = pendingCancelText
        confirmText = pendingConfirmText

        val dialog = AppCompatDialog(requireContext(), R.style.AccountTranslucent)

        dialog.window?.attributes?.gravity = Gravity.CENTER

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentDialogBinding.inflate(inflater)
        with(viewBinding) {
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // On confirm, both confirmCallback and dismissCallback run, the latter through
            // onDismiss. Cancel triggers only dismissCallback.
            tvConfirm.setOnClickListener {
                dismissAllowingStateLoss()
                confirmCallback?.invoke()
            }

            // An empty string keeps the layout's own text here and for the content and buttons.
            // The prefix differs: when it is empty, its view is hidden.
            if (title.isNotEmpty()) {
                tvTitle.text = title
            }
            tvContentPrefix.isVisible = prefix.isNotEmpty()
            tvContentPrefix.text = prefix

            if (content.isNotEmpty()) {
                tvContent.text = content
            }

            if (cancelText.isNotEmpty()) {
                tvCancel.text = cancelText
            }

            if (confirmText.isNotEmpty()) {
                tvConfirm.text = confirmText
            }
        }
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

}
