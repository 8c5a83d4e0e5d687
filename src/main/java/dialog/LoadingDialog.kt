package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.loading.InputCallback
import com.dratalor.account.main.databinding.WxaccountLoadingDialogBinding
import com.pelnemex.mvvmframework.R

/**
 * The account screens' loading dialog: a spinner, an optional message and an optional cancel
 * row. Like the framework's dialog it is modal until setLoading(true) allows back-press cancel.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.MVVMFramework_LoadingDialog), InputCallback {
    val binding: WxaccountLoadingDialogBinding = WxaccountLoadingDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.tvCancel.setOnClickListener { if (isShowing) cancel() }
    }

    override fun showLoading() = show()

    override fun refresh() = dismiss()

    override fun isLoading(): Boolean = isShowing

    override fun setLoading(loading: Boolean) = setCancelable(loading)

    override fun onInput(v: String) {
        if (isShowing) binding.tv.text = v
    }
}
