/*
 * Shows the user's account in masked form and offers a button to send a captcha to it. account and
 * scene come from the arguments, and scene must be set before onCreateView because it builds
 * CaptchaViewModel through SceneViewModelFactory. maskAccount is fixed when the fragment is
 * constructed and chooses phone or email masking for the displayed account. The captcha state is
 * observed through a SwitchingObserver, and the send button uses sendClickListener, both built
 * with this fragment.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import api.SceneApi.Scene
import app.account.util.AccountUtils
import app.account.viewmodel.CaptchaViewModel
import app.account.viewmodel.CaptchaViewModel.SceneViewModelFactory
import app.account.viewmodel.SwitchingObserver
import app.prefs.DeviceUtils
import app.ui.BaseInputFragment
import com.google.android.material.search.e_2 as DispatchingClickListener
import com.dratalor.account.main.databinding.WxaccountFragmentSendCaptchaBinding

/**
 * 验证码发送的起始
 */
class SendCaptchaFragment : BaseInputFragment() {

    /**
     * 初始值
     */
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * binding
     */
    lateinit var binding: WxaccountFragmentSendCaptchaBinding

    /**
     * 验证码
     */
    lateinit var captchaViewModel: CaptchaViewModel

    /**
     * account
     */
    lateinit var account: String

    /**
     * scene
     */
    lateinit var scene: Scene

    /**
     * 是否按手机号显示账号
     */
    val maskAccount: Boolean = DeviceUtils.isMainlandDistribution()
    /** The names the send click handler (e_2) reads these by. */
    val isPhoneAccount get() = maskAccount
    /**
     * Throws if read before onCreateView assigns captchaViewModel, because the field is lateinit.
     */
    val getCaptchaViewModel get() = captchaViewModel

    /**
     * 获得参数
     */
    override fun onArgumentsReceived(bundle: Bundle?) {
        // A missing key or a null bundle gives an empty account, which is then masked as it is.
        account = bundle?.getString("extra_account", "").orEmpty()
        scene = bundle?.getSerializable("extra_scene") as Scene
    }

    /**
     * send captcha
     */
    val sendClickListener = DispatchingClickListener(12, this)

    /**
     * 创建视图
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding
        binding = WxaccountFragmentSendCaptchaBinding.inflate(inflater)
        // viewModel
        captchaViewModel =
                ViewModelProvider(this, SceneViewModelFactory(scene)).get(CaptchaViewModel::class.java)
        captchaViewModel.stateLiveData.observe(viewLifecycleOwner, SwitchingObserver(6, this))
        // text
        if (maskAccount) {
            // The same account string goes to maskPhone when isMainlandDistribution returned true
            // and to maskEmail otherwise.
            binding.tvAccount.text = AccountUtils.maskPhone(account)
        } else {
            binding.tvAccount.text = AccountUtils.maskEmail(account)
        }
        // 设置点击事件
        binding.tvGetCode.setOnClickListener(sendClickListener)
        return binding.root
    }

    /**
     * Empty, as all setup happens in onCreateView.
     */
    override fun loadContent() {}
}
