/*
 * Bottom sheet dialog that displays its layout without any click handling. It applies the
 * transparent-background theme and opens fully expanded once the dialog is shown.
 */
package app.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.module.main.databinding.BottomSheetWechatGroupQrcodeBinding
import ui.base.BaseBottomSheetDialog

class WechatGroupQrcodeBottomSheet :
    BaseBottomSheetDialog<BottomSheetWechatGroupQrcodeBinding>(BottomSheetWechatGroupQrcodeBinding::inflate) {
    public override fun getTheme(): Int {
        return R.style.TransparentBgBottomSheetDialogTheme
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
                // If the container is not found, the sheet keeps its default collapsed state.
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * Left empty because nothing in this layout is bound to listeners or data here.
     */
    public override fun setupViews(savedInstanceState: Bundle?) {
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
