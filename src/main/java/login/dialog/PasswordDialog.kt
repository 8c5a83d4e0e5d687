/*
 * Presents a rounded white password dialog whose confirm button forwards the field text to a
 * PasswordPresenter and whose cancel button closes it. An error label under the field becomes
 * visible when the activity-scoped UnregisterViewModel emits true on loading, and the next edit
 * hides it again. The window is sized to nearly the full screen width, with a height that wraps
 * its content.
 */
package login.dialog

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import app.support.CommonUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.module.login.databinding.LoginDialogInputPasswordBinding
import login.presenter.PasswordPresenter
import ui.base.BaseDialogFragment
import unregister.UnregisterViewModel

class PasswordDialog : BaseDialogFragment<LoginDialogInputPasswordBinding>(LoginDialogInputPasswordBinding::inflate) {
    /**
     * Activity scope shares this instance with the host activity and its other fragments, so
     * values they post reach this dialog.
     */
    private val viewModel by activityViewModels<UnregisterViewModel>()
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, which a confirm
     * click would hit.
     */
    internal lateinit var presenter: PasswordPresenter

    override fun setupViews(savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.let {
            it.windowAnimations = R.style.ConfirmDialogAnimation
        }

        // 20dp rounded corners
        ShapeAppearanceModel().withCornerSize(Resources.getSystem().displayMetrics.density * 20 + 0.5f).let {
            // The corner size above is in pixels: at density 2.0 it is 20*2.0+0.5 = 40.5.
            ViewCompat.setBackground(binding.root, MaterialShapeDrawable(it).apply {
                fillColor = ContextCompat.getColorStateList(requireContext(), com.melvovan.picwish.lib.base.R.color.white)
            })
        }

        // Confirm hands the typed password to the presenter, which must be assigned first.
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding.confirmBtn.setOnClickListener {
            presenter.onPasswordConfirmed(binding.passwordEdit.text.toString())
        }
        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the error, and INVISIBLE keeps its space so the field does not
                // shift.
                binding.passwordErrorTv.isInvisible = true
            }
        })

        // Observed with the dialog fragment itself as lifecycle owner. The screen sets true when
        // the server rejects the password (status 11040), which shows the error under the field.
        viewModel.loading.observe(this) {
            // False is ignored, so only an edit clears an error once it is shown.
            if (it) {
                binding.passwordErrorTv.isInvisible = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.attributes?.let {
            // screen width minus a 43dp margin on each side
            it.width = CommonUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 43 + 0.5f).toInt() * 2
            // With a 1080 px screen at density 3.0, each margin is (129.5).toInt() = 129, giving a
            // width of 822 px.
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    companion object {
        const val requestCode = 0
    }
}
