/*
 * Bottom sheet dialog offering two choices: it reports the picked one to listener as an index,
 * then closes. setupViews binds this class as the layout's click listener and, once layout has
 * run, sets the collapsed peek height to the content height. When the dialog is shown, the sheet
 * is also expanded fully. The transparent-background theme is supplied both by getTheme and by
 * setStyle in onCreate.
 */
package app.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import callbacks.IntCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.module.main.databinding.BottomSheetHelpBinding
import ui.base.BaseBottomSheetDialog

class HelpBottomSheet : BaseBottomSheetDialog<BottomSheetHelpBinding>(BottomSheetHelpBinding::inflate),
    View.OnClickListener {
    @JvmField
    var listener: IntCallback? = null

    public override fun getTheme(): Int {
        return R.style.TransparentBgBottomSheetDialogTheme
    }

    public override fun setupViews(savedInstanceState: Bundle?) {
        binding!!.clickListener = this
        // Posting defers the measurement until after layout, when root.height holds the real
        // content height rather than zero.
        binding!!.root.post { adjustPeekHeight() }
    }

    override fun onClick(v: View?) {
        // serviceOnlineLayout maps to index 0 and feedbackLayout to index 1. Taps on any other
        // view are ignored and leave the sheet open.
        if (v?.id == com.melvovan.picwish.module.main.R.id.serviceOnlineLayout) {
            if (listener != null) {
                listener!!.onIndexChanged(0)
            }
            // The sheet closes whether or not a listener is set.
            dismiss()
        } else if (v?.id == com.melvovan.picwish.module.main.R.id.feedbackLayout) {
            if (listener != null) {
                listener!!.onIndexChanged(1)
            }
            dismiss()
        }
    }

    /** Makes the collapsed sheet as tall as its content, so all of it shows. */
    private fun adjustPeekHeight() {
        // Returns early if the binding or the dialog is gone by the time the posted call runs, for
        // example after a quick dismissal.
        val height = binding?.root?.height ?: return
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(bottomSheet).peekHeight = height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme argument changes the look.
        setStyle(0, R.style.TransparentBgBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            // Open the sheet fully once the dialog is shown
            dialog.setOnShowListener {
                val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
