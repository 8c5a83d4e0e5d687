/*
 * Sheet of sign-in buttons for other providers and phone login, shown as a centred dialog on
 * landscape tablets or when forceCenterDialog is set, otherwise as a bottom sheet. Callers
 * configure it through the companion's static flags: LoginSheetFactory.newInstance clears them,
 * the caller sets them, and onCreateDialog copies them into the instance fields that onCreateView
 * reads. Each provider button first checks the agreement checkbox, whose ticked state mirrors
 * AccountFlowHelper.loginPending; when unticked it opens a PrivacyAffirmSheet whose agree callback
 * is the same login action. Login state events, the close button and a started phone login dismiss
 * the sheet, and onDismiss then runs onDismissCallback and, for a primary account, finishes the
 * host activity.
 */
package account

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.account.util.AccountUtils
import app.login.LastLoginMethod
import app.login.LoginStateBus
import app.login.event.LoginEvent
import app.login2.OneKeyLoginHelper
import app.utils.AppHelper
import account.flow.AccountFlowHelper
import account.flow.LoginActivityLauncher
import account.flow.NoOpAction
import account.policy.PolicyTextHelper
import com.pelnemex.common.event.LiveEventBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountFragmentBottomOtherLoginBinding
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import java.lang.ref.WeakReference
import region.RegionConfig

class OtherLoginSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; onStart, checkAgreementChecked and refreshCheckBox read it, so none of
     * them may run before the view is created.
     */
    lateinit var viewBinding: WxaccountFragmentBottomOtherLoginBinding
    /**
     * Result of the tablet-landscape check in onCreateDialog; with forceCenterDialog it picks the
     * dialog type and skips the bottom-sheet sizing in onStart.
     */
    private var isPad = false
    @JvmField
    var forceCenterDialog = false
    var isPrimaryAccount = false
    var hidePhoneLogin = false
    var hideWechatLogin = false
    @JvmField
    var useLocalizedResources = false
    var isQuickLoginMode = false
    /**
     * Runs after every dismissal, whether from close, a login event or a started login.
     */
    var onDismissCallback: (() -> kotlin.Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the base dialog is returned and the copied flags keep their defaults.
        if (context == null) return super.onCreateDialog(savedInstanceState)
        isPad = AppHelper.isTabletLandscape(requireContext())
        // Copying here, before onCreateView, fixes this sheet's configuration even if the statics
        // are reset later for another sheet.
        isPrimaryAccount = sPrimaryAccount
        hidePhoneLogin = sHidePhoneLogin
        hideWechatLogin = sHideWechatLogin
        useLocalizedResources = sUseLocalizedResources
        isQuickLoginMode = sQuickLoginMode
        return if (isPad || forceCenterDialog) {
            AppCompatDialog(requireContext(), R.style.AccountTranslucent).also { dialog ->
                dialog.window?.attributes?.gravity = Gravity.CENTER
            }
        } else {
            BottomSheetDialog(requireContext(), R.style.AccountTranslucent).also { dialog ->
                dialog.window?.attributes?.windowAnimations = R.style.AccountBottomDialogAnim
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentBottomOtherLoginBinding.inflate(inflater)

        // For a primary account, the unbind event finishes the host activity. It is posted only
        // when a login lacks its bound phone or email, never for a finished login.
        if (isPrimaryAccount) {
            LiveEventBus.get().with(
                "account_primary_account_unbind", LoginEvent.AccountLoginResult::class.java
            ).myObserve(this, Observer<LoginEvent.AccountLoginResult> { result ->
                result?.let {
                    run {
                        activity?.finish()
                    }
                }
            })
        }

        // Any login state event, whatever its content, closes the sheet.
        val observer = Observer<LoginEvent> { state ->
            dismissAllowingStateLoss()
        }
        LoginStateBus.loginStateEvent.myObserve(this, observer)

        viewBinding.ivClose.setOnClickListener { view -> dismissAllowingStateLoss() }

        viewBinding.ivCheckBox.setOnClickListener { v ->
            AccountFlowHelper.loginPending = !AccountFlowHelper.loginPending
            refreshCheckBox()
        }

        // Without the agreement ticked, ask for it first and log in once it is given
        viewBinding.layoutAccountAuth.ivDingtalk.setOnClickListener { v ->
            if (checkAgreementChecked()) {
                AgreeAndLoginAction(this).invoke()
            } else {
                val privacySheet = PrivacyAffirmSheet.PrivacySheetFactory.newInstance()
                // The action runs only when the user presses agree in the privacy sheet; closing
                // that sheet skips the login entirely.
                privacySheet.onDismissCallback = AgreeAndLoginAction(this)
                privacySheet.show(childFragmentManager, "PrivacyAffirmSheet")
            }
        }
        viewBinding.layoutAccountAuth.ivWechat.setOnClickListener { v ->
            if (checkAgreementChecked()) {
                AgreeAndLoginQuickAction(this).invoke()
            } else {
                val privacySheet = PrivacyAffirmSheet.PrivacySheetFactory.newInstance()
                privacySheet.onDismissCallback = AgreeAndLoginQuickAction(this)
                privacySheet.show(childFragmentManager, "PrivacyAffirmSheet")
            }
        }
        viewBinding.layoutAccountAuth.ivQq.setOnClickListener { v ->
            if (checkAgreementChecked()) {
                AgreeAndLoginAltAction(this).invoke()
            } else {
                val privacySheet = PrivacyAffirmSheet.PrivacySheetFactory.newInstance()
                privacySheet.onDismissCallback = AgreeAndLoginAltAction(this)
                privacySheet.show(childFragmentManager, "PrivacyAffirmSheet")
            }
        }
        viewBinding.layoutAccountAuth.ivPhone.setOnClickListener { v ->
            if (checkAgreementChecked()) {
                AgreeAndOneKeyLoginAction(this).invoke()
            } else {
                val privacySheet = PrivacyAffirmSheet.PrivacySheetFactory.newInstance()
                privacySheet.onDismissCallback = AgreeAndOneKeyLoginAction(this)
                privacySheet.show(childFragmentManager, "PrivacyAffirmSheet")
            }
        }

        // Row visibility example: hideWechatLogin false with RegionConfig.pushEnabled true shows
        // the WeChat row; either condition failing hides it, while the DingTalk and QQ rows depend
        // only on their RegionConfig switches.
        viewBinding.layoutAccountAuth.rlWechat.visibility = if (hideWechatLogin || !RegionConfig.pushEnabled) View.GONE else View.VISIBLE
        viewBinding.layoutAccountAuth.rlDingtalk.visibility = if (RegionConfig.crashReportEnabled) View.VISIBLE else View.GONE
        viewBinding.layoutAccountAuth.rlQq.visibility = if (RegionConfig.testServer) View.VISIBLE else View.GONE
        viewBinding.layoutAccountAuth.rlPhone.visibility = if (hidePhoneLogin) View.GONE else View.VISIBLE

        val resources: Resources
        // Localized mode takes strings from AccountUtils' simplified Chinese resources; with no
        // context it falls back to the fragment's own resources.
        if (!useLocalizedResources || context == null) {
            resources = getResources()
        } else {
            resources = AccountUtils.secondaryInstance.getSimplifiedChineseResources(
                requireContext()
            )
        }

        val policyText = resources.getString(R.string.account_policy)
        val lastTimeText = resources.getString(R.string.account_login_last_time)

        viewBinding.tvTitle.text = resources.getString(R.string.account_other_login)
        viewBinding.layoutAccountAuth.lttWechatTip.setLastTimeText(lastTimeText)
        viewBinding.layoutAccountAuth.lttDingtalkTip.setLastTimeText(lastTimeText)
        viewBinding.layoutAccountAuth.lttQqTip.setLastTimeText(lastTimeText)
        viewBinding.layoutAccountAuth.lttPhoneTip.setLastTimeText(lastTimeText)

        PolicyTextHelper.applyPolicyText(getActivity(), viewBinding.tvPolicy, policyText, null, null)

        // All four last-used tips start INVISIBLE, which keeps their layout space; at most one is
        // shown below.
        viewBinding.layoutAccountAuth.lttWechatTip.visibility = View.INVISIBLE
        viewBinding.layoutAccountAuth.lttDingtalkTip.visibility = View.INVISIBLE
        viewBinding.layoutAccountAuth.lttQqTip.visibility = View.INVISIBLE
        viewBinding.layoutAccountAuth.lttPhoneTip.visibility = View.INVISIBLE

        // The phone tip stands for three stored methods, and for quicklogin it shows only outside
        // quick-login mode; a method matching no branch leaves every tip hidden.
        when (LastLoginMethod.currentLoginMethod()) {
            "quicklogin" -> {
                if (!isQuickLoginMode) {
                    viewBinding.layoutAccountAuth.lttPhoneTip.visibility = View.VISIBLE
                }
            }
            "qq" -> viewBinding.layoutAccountAuth.lttQqTip.visibility = View.VISIBLE
            "dingding" -> viewBinding.layoutAccountAuth.lttDingtalkTip.visibility = View.VISIBLE
            "wechat" -> viewBinding.layoutAccountAuth.lttWechatTip.visibility = View.VISIBLE
            "phonepassword" -> viewBinding.layoutAccountAuth.lttPhoneTip.visibility = View.VISIBLE
            "verificationcode" -> viewBinding.layoutAccountAuth.lttPhoneTip.visibility = View.VISIBLE
        }

        // Brings the checkbox in line with the shared flag, so agreement given in an earlier sheet
        // already shows as ticked.
        refreshCheckBox()
        return viewBinding.getRoot()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Read into a local so the null check and the call use the same value.
        val callback = onDismissCallback
        if (callback != null) {
            callback.invoke()
        }
        // For a primary account any dismissal, even a started login, finishes the host activity.
        if (isPrimaryAccount) {
            val hostActivity = getActivity()
            if (hostActivity != null) {
                hostActivity.finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only the bottom-sheet dialog gets this sizing; the centred AppCompatDialog keeps its own
        // layout.
        if (!isPad && !forceCenterDialog) {
            val view = viewBinding.getRoot()
            val parent = view.getParent() as View
            val behavior = BottomSheetBehavior.from(parent)
            // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the content's natural
            // height; used as peekHeight, the sheet opens showing all of its content.
            view.measure(0, 0)
            behavior.peekHeight = view.measuredHeight
            val params = parent.getLayoutParams() as CoordinatorLayout.LayoutParams
            // Top and horizontal-centre gravity on the sheet container inside its
            // CoordinatorLayout.
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            parent.setLayoutParams(params)
        }
    }

    /** The names the WeChat button's handler (g_2) reads: the agreement, and the sign-in way it starts. */
    fun isPolicyAgreed() = checkAgreementChecked()
    val loginMethod get() = common2.AuthUtils.TYPE_WECHAT

    /**
     * Reads the checkbox view's selected state, which refreshCheckBox keeps equal to
     * AccountFlowHelper.loginPending; when unticked it also hides the soft keyboard on API 23 and
     * above before returning false.
     */
    fun checkAgreementChecked(): Boolean {
        if (!viewBinding.ivCheckBox.isSelected()) {
            if (Build.VERSION.SDK_INT >= 23) {
                val hostActivity = getActivity()
                if (hostActivity != null) {
                    // The string is the value of Context.INPUT_METHOD_SERVICE, giving the
                    // InputMethodManager.
                    val inputMethodService = hostActivity.getSystemService("input_method")
                    val imm = inputMethodService as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        hostActivity.getWindow().getDecorView().getWindowToken(), 0
                    )
                }
            }
            return false
        }
        return true
    }

    /**
     * Must follow every write of loginPending; the agree actions and the checkbox listener call it
     * right after changing the flag.
     */
    fun refreshCheckBox() {
        viewBinding.ivCheckBox.setSelected(AccountFlowHelper.loginPending)
    }

    /**
     * Does nothing without an activity; otherwise starts a login and dismisses this sheet in
     * either branch.
     */
    fun startLoginFlow() {
        val hostActivity = getActivity()
        if (hostActivity != null) {
            if (isQuickLoginMode) {
                // Quick-login mode skips one-key login and opens the full login screen directly.
                AccountLoginActivity.start(hostActivity)
            } else {
                val result = AccountFlowHelper.privacyAgreed
                // Held weakly, so the shared helper does not keep the activity alive after it is
                // destroyed.
                AccountFlowHelper.currentActivity = WeakReference(hostActivity)
                val started = OneKeyLoginHelper.oneKeyLogin(
                    hostActivity, result, true,
                    NoOpAction, LoginActivityLauncher(hostActivity),
                    AccountFlowHelper.privacyStatusListener
                )
                // When one-key login reports it did not start, the full login screen opens
                // instead.
                if (!started) {
                    AccountLoginActivity.start(hostActivity)
                }
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * newInstance clears every static flag first, so the caller must set flags after this call and
     * before the sheet shows.
     */
    object LoginSheetFactory {
        fun newInstance(): OtherLoginSheet {
            reset()
            return OtherLoginSheet()
        }

        private fun reset() {
            sPrimaryAccount = false
            sHidePhoneLogin = false
            sHideWechatLogin = false
            sUseLocalizedResources = false
            sQuickLoginMode = false
        }
    }

    /**
     * Handoff values for the next sheet created; changing them after onCreateDialog has run does
     * not affect a sheet already built.
     */
    companion object {
        @JvmField
        var sPrimaryAccount = false
        var sHidePhoneLogin = false
        var sHideWechatLogin = false
        var sUseLocalizedResources = false
        var sQuickLoginMode = false
    }
}
