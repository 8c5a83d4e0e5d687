/*
 * Collects a phone number and captcha, checks them locally and submits a bind request on a
 * background pool through AccountBindPhoneViewModel. scene must be set before onCreateView, which
 * reads it to build the captcha view model, while token, userId and fromSource are passed to the
 * request tasks at submit time. onCreateView creates both view models in this fragment's scope and
 * sends their LiveData results to observer objects built with this fragment, tied to the view
 * lifecycle. Button clicks and keyboard actions reach listener objects that hold this fragment or
 * its binding. notifyBindSuccess broadcasts the bound user info and closes the flow.
 */
package account

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import api.SceneApi.Scene
import app.account.util.AccountUtils
import app.account.viewmodel.AccountBindPhoneViewModel
import app.account.viewmodel.AccountObserver
import app.account.viewmodel.ActionObserver
import app.account.viewmodel.SwitchObserver as BindResultObserver
import app.account.viewmodel.CaptchaViewModel
import app.account.viewmodel.CaptchaViewModel.SceneViewModelFactory
import app.account.viewmodel.DispatchObserver2
import app.account.viewmodel.PhoneBindRequestTask
import app.account.viewmodel.PhoneRequestTask
import app.account.viewmodel.SwitchObserver2
import app.auth.ClickDispatcher as ClickActionListener
import app.prefs.DeviceUtils
import app.login2.OneKeyLoginHelper
import account.policy.PolicyTextHelper
import app.ui.BaseInputFragment
import com.google.android.material.search.e_2 as DispatchingClickListener
import app.ui.observer.SwitchObserver
import account2.BaseUserInfo
import account.flow.ImeSubmitListener
import com.pelnemex.common.StringUtil
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.business.utils.shell.ClickDispatcher
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding
import com.dratalor.accountui.ui.activity.AccountBinderActivity

/**
 * 输入手机号码的Fragment
 */
class BindPhoneFragment : BaseInputFragment() {

    /**
     * 初始值
     */
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * binding
     */
    lateinit var binding: WxaccountFragmentBindPhoneBinding
    /**
     * Another name for binding; reading it before onCreateView assigns binding throws, because
     * binding is lateinit.
     */
    val viewBinding get() = binding

    /**
     * 验证码
     */
    lateinit var captchaViewModel: CaptchaViewModel

    /**
     * 绑定
     */
    lateinit var bindViewModel: AccountBindPhoneViewModel

    /**
     * 来源
     */
    var fromSource = false

    /**
     * userId
     */
    var userId = ""

    /**
     * token
     */
    var token = ""

    /**
     * 绑定类型
     */
    var scene = Scene.SCENE_BIND

    /**
     * 获得参数
     */
    override fun onArgumentsReceived(bundle: Bundle?) {
        // A missing key or a null bundle both give an empty string here and for token.
        userId = bundle?.getString("extra_user_id", "").orEmpty()
        token = bundle?.getString("extra_token", "").orEmpty()
        scene = bundle?.getSerializable("extra_scene") as Scene
        // fromSource is copied into bindViewModel.bindingMode on every submit outside the rebind
        // scene.
        fromSource = bundle!!.getBoolean("extra_from")
    }

    /**
     * 绑定成功
     */
    fun notifyBindSuccess(userInfo: account2.BaseUserInfo?) {
        // The user info, which may be null, is posted under the key account_new_binding_phone as
        // BaseUserInfo, so any subscriber to that key receives it.
        LiveEventBus.get()
                .with("account_new_binding_phone", BaseUserInfo::class.java)
                .postValue(userInfo)
        ToastUtil.showSafe(context, R.string.account_bind_success)
        // Only an AccountBinderActivity host is told of the success; other hosts just get the
        // toast and the finishActivity call.
        if (activity is AccountBinderActivity) {
            (activity as AccountBinderActivity).onBindSuccess()
        }
        OneKeyLoginHelper.finishActivity()
    }

    /**
     * 提交绑定事件
     */
    fun submitBind() {
        // Both fields are read at click time, so whatever is typed then is what gets checked and
        // sent.
        val phone = binding.etPhone.text.toString()
        val captcha = binding.etCaptcha.text.toString()
        // Checks run in order and stop at the first failure with one toast: an empty phone shows
        // only account_phone_empty, and a non-empty phone that fails isMobileNumber shows only
        // account_phone_illegal.
        var validPhone = if (TextUtils.isEmpty(phone)) {
            ToastUtil.showSafe(context, R.string.account_phone_empty)
            false
        } else if (!DeviceUtils.isMobileNumber(phone)) {
            ToastUtil.showSafe(context, R.string.account_phone_illegal)
            false
        } else {
            true
        }
        if (validPhone) {
            // 验证码检测
            var validCaptcha = if (TextUtils.isEmpty(captcha)) {
                ToastUtil.showSafe(context, R.string.account_captcha_empty)
                false
            } else if (!StringUtil.isValidCaptcha(captcha)) {
                ToastUtil.showSafe(context, R.string.account_captcha_error)
                false
            } else if (!NetWorkUtil.isConnectNet(activity)) {
                ToastUtil.show(activity, R.string.account_not_net)
                false
            } else {
                true
            }
            if (validCaptcha) {
                // Rebind runs PhoneBindRequestTask and leaves action and bindingMode as they are;
                // every other scene sets both fields and then runs PhoneRequestTask with the same
                // five values.
                if (scene == Scene.SCENE_REBIND) {
                    ThreadManager.getShortPool()
                            .execute(
                                    PhoneBindRequestTask(bindViewModel, token, userId, phone, captcha))
                } else {
                    // Both fields are set before execute so that they are in place when the task
                    // runs on the pool thread.
                    bindViewModel.action = "bindPhone"
                    bindViewModel.bindingMode = fromSource
                    // 绑定
                    ThreadManager.getShortPool()
                            .execute(PhoneRequestTask(bindViewModel, token, userId, phone, captcha))
                }
            }
        }
    }

    /**
     * 显示绑定、解绑的结果
     */
    val resultObserver = BindResultObserver(5, this)

    /**
     * 获取验证码点击
     */
    val captchaClickListener = ClickActionListener(6, this)

    /**
     * 确认点击
     */
    val confirmClickListener = DispatchingClickListener(6, this)

    /**
     * 创建视图
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding
        binding = WxaccountFragmentBindPhoneBinding.inflate(inflater)
        // bindViewModel
        bindViewModel = ViewModelProvider(this).get(AccountBindPhoneViewModel::class.java)
        // The view model is scoped to the fragment and outlives the view, while each observer uses
        // viewLifecycleOwner so it is removed when the view is destroyed.
        bindViewModel.phoneBindResult.observe(
                viewLifecycleOwner,
                ActionObserver(4, this)
        )
        bindViewModel.phoneUnbindResult.observe(viewLifecycleOwner, DispatchObserver2(5, this))
        // One resultObserver instance receives both bindState and unbindState.
        bindViewModel.bindState.observe(viewLifecycleOwner, resultObserver)
        bindViewModel.unbindState.observe(viewLifecycleOwner, resultObserver)
        // 验证码绑定
        captchaViewModel =
                ViewModelProvider(this, SceneViewModelFactory(scene)).get(CaptchaViewModel::class.java)
        // The factory gets scene only when the view model is first created in this scope; a later
        // onCreateView reuses the existing instance.
        captchaViewModel.sendResultLiveData.observe(viewLifecycleOwner, SwitchObserver2(8, this))
        captchaViewModel.countdownLiveData.observe(viewLifecycleOwner, SwitchObserver(6, this))
        captchaViewModel.stateLiveData.observe(viewLifecycleOwner, AccountObserver(3, this))
        // 点击验证码获取按纽
        binding.tvCaptchaGet.setOnClickListener(captchaClickListener)
        // 确认按钮
        binding.tvConfirm.setOnClickListener(confirmClickListener)
        // 设置edit
        binding.etPhone.typeface = Typeface.DEFAULT
        AccountUtils.showPassword(binding.etPhone)
        binding.etCaptcha.typeface = Typeface.DEFAULT
        AccountUtils.showPassword(binding.etCaptcha)
        // 添加事件
        binding.etPhone.addTextChangedListener(CaptchaTextWatcher2(this))
        binding.etPhone.setOnEditorActionListener(
                ImeSubmitListener(BindPhoneCaptchaAction(this, binding))
        )
        binding.etCaptcha.setOnEditorActionListener(
                ImeSubmitListener(BindPhoneConfirmAction(binding))
        )
        // 设置edit的提示是灰色的
        binding.etPhone.setHintTextColor(
                resources.getColor(R.color.account__gray_8C8B99_50)
        )
        binding.etCaptcha.setHintTextColor(
                resources.getColor(R.color.account__gray_8C8B99_50)
        )
        // 勾选框点击
        binding.ivCheckBox.setOnClickListener(ClickDispatcher(4, binding))
        // 隐私协议
        PolicyTextHelper.setDefaultPolicy(activity, binding.tvPolicy)
        return binding.root
    }

    /**
     * Empty, as all setup happens in onCreateView.
     */
    override fun loadContent() {}

    /**
     * 销毁时隐藏键盘
     */
    override fun onPause() {
        // The view still has its window here; the page hides the keyboard only when it leaves for
        // good, as hiding also takes the field's focusability.
        if (isRemoving || activity?.isFinishing == true) {
            hideKeyboard(binding.etCaptcha)
        }
        super.onPause()
    }
}
