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
import shape.h_2
import shape.m_2
import ui.base.BaseDialogFragment

class FixGoogleAccountDialog : BaseDialogFragment<VipFixGoogleAccountDialogBinding>(VipFixGoogleAccountDialogBinding::inflate), View.OnClickListener {
    override fun setupViews(savedInstanceState: Bundle?) {
        binding.setClickListener(this)

        dialog?.window?.attributes?.windowAnimations = BaseR.style.ConfirmDialogAnimation

        val builder = m_2.a_2(m_2())
        // 12dp corner radius in px, rounded to nearest; density 3 gives 36.5.
        builder.d(Resources.getSystem().displayMetrics.density * 12 + 0.5f)
        val shapeAppearanceModel = m_2(builder)
        val shapeDrawable = h_2(shapeAppearanceModel)
        shapeDrawable.n(ContextCompat.getColorStateList(requireContext(), BaseR.color.white))
        ViewCompat.setBackground(binding.root, shapeDrawable)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelBtn -> dismissAllowingStateLoss()
            R.id.confirmBtn -> {
                context?.let { context ->
                    try {
                        // setPackage limits the intent to the Play Store app, so startActivity
                        // throws when it is missing and the web page is tried instead.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                        intent.setPackage("com.android.vending")
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
                        } catch (e2: Exception) {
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
            // Leaves a 43dp margin on each side; screen 1080px at density 3: 43*3+0.5=129,
            // 1080-2*129=822.
            width = CommonUtils.getScreenWidth() - ((43 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt() * 2
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
