package photo.picker

import android.app.Dialog
import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Opens the photo wall's bottom sheet fully expanded once the dialog shows. */
class DialogShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
