/*
 * Bottom sheet dialog showing two community options, where tapping either one only dismisses the
 * sheet. setupViews binds this class as the layout's click listener. The transparent-background
 * theme is applied through getTheme and setStyle, and the sheet expands fully when the dialog is
 * shown.
 */
package app.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.module.main.databinding.BottomSheetJoinCommunityBinding
import ui.base.BaseBottomSheetDialog

class JoinCommunityBottomSheet : BaseBottomSheetDialog<BottomSheetJoinCommunityBinding>(
    BottomSheetJoinCommunityBinding::inflate
), View.OnClickListener {
    public override fun getTheme(): Int {
        return R.style.TransparentBgBottomSheetDialogTheme
    }

    public override fun setupViews(savedInstanceState: Bundle?) {
        binding!!.clickListener = this
    }

    override fun onClick(v: View?) {
        // qqCiv and wechatCiv take the same action, and taps on any other view do nothing.
        if (v?.id == com.melvovan.picwish.module.main.R.id.qqCiv) {
            dismiss()
        } else if (v?.id == com.melvovan.picwish.module.main.R.id.wechatCiv) {
            dismiss()
        }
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
                // If the container is not found, the sheet keeps its default state.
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
