/*
 * A small confirm dialog that either just closes or sends the user to this app's store listing.
 * setupViews wires both buttons to onClick and gives the root a white, rounded background.
 * onViewCreated sizes the window to the screen width minus side margins, with height set by the
 * content. On confirm, onClick tries the store app first, falls back to a web listing, and
 * dismisses the dialog whatever the outcome.
 */
package app.vip.promotion

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.support.CommonUtils
import com.melvovan.picwish.lib.base.R as BaseR
import com.melvovan.picwish.module.vip.R
import com.melvovan.picwish.module.vip.databinding.VipFixGoogleAccountDialogBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ui.base.BaseDialogFragment

class FixGoogleAccountDialog : BaseDialogFragment<VipFixGoogleAccountDialogBinding>(VipFixGoogleAccountDialogBinding::inflate), View.OnClickListener {
    override fun setupViews(savedInstanceState: Bundle?) {
        binding.setClickListener(this)

        dialog?.window?.attributes?.windowAnimations = BaseR.style.ConfirmDialogAnimation

        val builder = ShapeAppearanceModel().toBuilder()
        // The radius is 12dp in pixels plus a half; at density 3 it is 36.5px.
        builder.setAllCornerSizes(Resources.getSystem().displayMetrics.density * 12 + 0.5f)
        val shapeAppearanceModel = builder.build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.setFillColor(ContextCompat.getColorStateList(requireContext(), BaseR.color.white))
        ViewCompat.setBackground(binding.root, shapeDrawable)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelBtn -> dismissAllowingStateLoss()
            R.id.confirmBtn -> {
                context?.let { context ->
                    try {
                        // The market: URI is pinned to the Play Store package; if no activity can
                        // handle it, startActivity throws and the catch below opens the web
                        // listing instead.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                        intent.setPackage("com.android.vending")
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
                        } catch (e2: Exception) {
                            // Both attempts failed; the error is only printed, and the dialog
                            // still closes below.
                            e2.printStackTrace()
                        }
                    }
                }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.run {
            // Leaves a 43dp margin on each side, rounded to whole pixels; at density 3 that is
            // 129px, so a 1080px-wide screen gives an 822px-wide window.
            width = CommonUtils.getScreenWidth() - ((43 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt() * 2
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
