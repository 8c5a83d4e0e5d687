/*
 * Runs the account deletion screen. The user must tick the read checkbox to enable confirm, which
 * opens an UnregisterDialog. The activity implements UnregisterPresenter and PasswordPresenter,
 * and their callbacks lead to unregister(). unregister() pushes the repository's FlowState values
 * into viewModel.state. While the activity is started it collects viewModel.uiState through
 * UnregisterEventCollector, which shows or dismisses the loading dialog, reports the result, and
 * logs the user out on success.
 */
package com.melvovan.picwish.module.login.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.account.DeleteAccountParam
import app.account.viewmodel.AccountObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import login.presenter.PasswordPresenter
import login.presenter.UnregisterPresenter
import app.dialog.LoadingDialog
import app.account.event.AccountInfoEvent
import bg.CommonUtils.Companion.finishWithTransition
import ui.fragment.FragmentAttachListener
import login.dialog.PasswordDialog
import login.dialog.UnregisterDialog
import app.network2.ApiException
import app.span.CachedImageSpan
import usecase.FlowState
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.logger.Logger
import com.melvovan.picwish.lib.base.R as BaseR
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.login.R
import com.melvovan.picwish.module.login.databinding.LoginBottomSheetDialogUnregisterBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import toast.ToastUtils
import unregister.UnregisterViewModel

@Route(path = "/login/DeleteAccountActivity")
class DeleteAccountActivity :
    BaseActivity<LoginBottomSheetDialogUnregisterBinding>(LoginBottomSheetDialogUnregisterBinding::inflate),
    View.OnClickListener, UnregisterPresenter, PasswordPresenter {

    private val viewModel by viewModels<UnregisterViewModel>()
    /**
     * One lazy instance is shared by the Start and Complete branches, so Complete dismisses the
     * same dialog that Start added.
     */
    private val loadingDialog by lazy {
        LoadingDialog().apply {
            arguments = bundleOf("loadingText" to null)
        }
    }

    /**
     * The flow runs in viewModelScope, not lifecycleScope, so the request outlives a configuration
     * change. Each state reaches the screen only through the view model.
     */
    private fun unregister(password: String?) {
        val model = viewModel
        model.repository.deleteAccount(
            DeleteAccountParam(
                UserManager.getInstance().getUserId(),
                password
            )
        ).onEach { model.state.emit(it) }
            .launchIn(model.viewModelScope)
    }

    override fun onUnregisterRequested() {
        // Only hasPassword == 1 asks for a password. A null VIP info, or any other value, deletes
        // with a null password at once.
        if (UserManager.getInstance().getVipInfo()?.hasPassword == 1) {
            PasswordDialog().show(supportFragmentManager, "")
        } else {
            unregister(null)
        }
    }

    override fun onPasswordConfirmed(password: String) {
        unregister(password)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> finishWithTransition()
            R.id.readLayout -> {
                // The confirm button mirrors the checkbox, so unticking disables confirm again.
                val isChecked = !binding.readCiv.isChecked
                binding.readCiv.isChecked = isChecked
                binding.confirmBtn.isEnabled = isChecked
            }

            R.id.confirmBtn -> {
                UnregisterDialog().show(supportFragmentManager, "")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        // There are two leading spaces. The span over index 0 to 1 swaps the first space for the
        // warning icon, and the second space keeps a gap before the text.
        val stringBuilder = SpannableString("  " + getString(BaseR.string.key_unregister_warning))
        val imageSpan = CachedImageSpan(this, BaseR.drawable.ic_warning)
        stringBuilder.setSpan(
            imageSpan, 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.hintTv.text = stringBuilder

        supportFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this, 0))

        // The Success branch posts on this same key, so this observer also receives the event
        // raised after deletion.
        LiveEventBus.get<Any?>(AccountInfoEvent::class.java.name).observe(
            this,
            AccountObserver(6, this)
        )
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start. This keeps dialog
            // transactions from running while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(UnregisterEventCollector(this@DeleteAccountActivity))
            }
        }
    }

    /**
     * The collector is created anew for each collection and reaches the activity's private members
     * through its reference.
     */
    private class UnregisterEventCollector constructor(private val activity: DeleteAccountActivity) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            when (value) {
                FlowState.Start -> {
                    // The dialog is one lazy instance, and adding an already added fragment
                    // throws, so a repeated Start must not show it again. It is added at once: a
                    // fast answer's Complete may come before a posted show and must find it added.
                    if (!activity.loadingDialog.isAdded) {
                        activity.loadingDialog.showNow(activity.supportFragmentManager, "")
                    }
                }

                is FlowState.Success<*> -> {
                    ToastUtils.showToastById(activity, BaseR.string.key_unregister_success)
                    // Login info is cleared before the event is posted, so observers of
                    // AccountInfoEvent see the logged-out state.
                    UserManager.getInstance().clearLoginInfo("Unregister account.", true)
                    LiveEventBus.get<Any?>(AccountInfoEvent::class.java.name)
                        .post(AccountInfoEvent())
                }

                is FlowState.Error -> {
                    Logger.e(activity.simpleName, "Delete account error: " + value.throwable.message)
                    val throwable = value.throwable
                    if (throwable is ApiException) {
                        when (throwable.status) {
                            // The request needs the account password
                            -228 -> {
                                PasswordDialog().show(activity.supportFragmentManager, "")
                            }

                            // This status shows no failure toast; it only sets viewModel.loading
                            // to true.
                            11040 -> {
                                activity.viewModel.loading.value = true
                            }

                            else -> {
                                // Every other API status ends here with the same failure toast as
                                // a non-API throwable.
                                ToastUtils.showToastById(
                                    activity,
                                    BaseR.string.key_unregister_failure
                                )
                            }
                        }
                    } else {
                        ToastUtils.showToastById(activity, BaseR.string.key_unregister_failure)
                    }
                }

                FlowState.Complete -> {
                    // A Complete that arrives without a shown dialog does nothing. Dismissing
                    // while allowing state loss avoids an exception if the state was already
                    // saved.
                    if (activity.loadingDialog.isAdded) {
                        activity.loadingDialog.dismissAllowingStateLoss()
                    }
                }
                else -> {}
            }
        }
    }
}
