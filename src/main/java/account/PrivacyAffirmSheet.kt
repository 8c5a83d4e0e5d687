/*
 * Sheet asking the user to accept the policy before a login goes on, shown centred on landscape
 * tablets or when forceCenterDialog is set, otherwise as a bottom sheet. Like OtherLoginSheet, it
 * takes its configuration from companion static flags that PrivacySheetFactory.newInstance clears
 * and onCreateDialog copies into instance fields. Pressing agree runs onDismissCallback and then
 * dismisses, while the close button only dismisses, so the callback never runs. With
 * useOperatorPolicy set, the policy text also links the mobile operator's terms, chosen from the
 * operator type the one-key login SDK reports.
 */
package account

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.login2.OneKeyLoginHelper
import app.utils.AppHelper
import account.policy.PolicyTextHelper
import app.account.util.AccountUtils
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountFragmentBottomPrivacyAffirmBinding

class PrivacyAffirmSheet : BottomSheetDialogFragment() {
    lateinit var viewBinding: WxaccountFragmentBottomPrivacyAffirmBinding
    private var isPad = false
    @JvmField
    var forceCenterDialog = false
    /**
     * When true, any dismissal, agree or close, finishes the host activity.
     */
    var finishOnDismiss = false
    /**
     * Copied from sOperatorFlag; in this class it is read only through isOneKeyLogin.
     */
    var operatorFlag = false
    var useOperatorPolicy = false
    @JvmField
    var useLocalizedResources = false
    @JvmField
    var onDismissCallback: (() -> kotlin.Unit)? = null
    /** The names the agree click handler (e_2) reads these by: the agree button runs the callback; the operator's policy is the one-key login's. */
    var onAgree by this::onDismissCallback
    val isOneKeyLogin get() = operatorFlag
    /** The sign-in way the agree goes on with. */
    var loginMethod = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the base dialog is returned and the flags keep their defaults.
        if (context == null) return super.onCreateDialog(savedInstanceState)
        isPad = AppHelper.isTabletLandscape(requireContext())
        // Copied before onCreateView runs, which reads useLocalizedResources and useOperatorPolicy
        // from the instance.
        finishOnDismiss = sFinishOnDismiss
        operatorFlag = sOperatorFlag
        useOperatorPolicy = sUseOperatorPolicy
        useLocalizedResources = sUseLocalizedResourcesPrivacy
        return if (isPad || forceCenterDialog) {
            AppCompatDialog(requireContext(), R.style.AccountTranslucent).also { dialog ->
                dialog.getWindow()?.getAttributes()?.gravity = Gravity.CENTER
            }
        } else {
            BottomSheetDialog(requireContext(), R.style.AccountTranslucent).also { dialog ->
                dialog.getWindow()?.getAttributes()?.windowAnimations = R.style.AccountBottomDialogAnim
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentBottomPrivacyAffirmBinding.inflate(inflater)

        viewBinding.ivClose.setOnClickListener { view -> dismissAllowingStateLoss() }
        viewBinding.tvAgree.setOnClickListener { v ->
            onDismissCallback?.invoke()
            dismissAllowingStateLoss()
        }

        val resources: Resources
        // Localized mode takes strings from AccountUtils' simplified Chinese resources; with no
        // context it uses the fragment's own.
        if (!useLocalizedResources || context == null) {
            resources = getResources()
        } else {
            resources = AccountUtils.secondaryInstance.getSimplifiedChineseResources(
                requireContext()
            )
        }

        viewBinding.tvTitle.text = resources.getString(R.string.account_privacy_affirm_title)
        viewBinding.tvAgree.text = resources.getString(R.string.account_privacy_affirm_agree)

        val policyText = resources.getString(R.string.account_policy)

        if (useOperatorPolicy) {
            // requireActivity throws when the fragment is not attached, unlike the getActivity
            // call in the plain branch.
            val hostActivity = requireActivity()
            val policyView = viewBinding.tvPolicy

            var operatorType = ""
            // The operator type is read only when the one-key SDK is available, by looking up
            // getOperatorType(Context) on reflectClass and calling it on the SDK instance through
            // AsmPrivacyHookHelper.invoke; any failure, such as a null class or a non-string
            // result, is logged and leaves operatorType empty.
            if (OneKeyLoginHelper.isSdkAvailable) {
                try {
                    var clazz = OneKeyLoginHelper.reflectClass!!
                    val getOperatorTypeMethod = clazz.getMethod("getOperatorType", Context::class.java)
                    val operatorResult = AsmPrivacyHookHelper.invoke(
                        getOperatorTypeMethod, OneKeyLoginHelper.instance, arrayOf<Any?>(hostActivity)
                    )
                    Log.d("OneKeyUtil", "getOperatorType invoke over!")
                    operatorType = operatorResult as String
                } catch (e: Exception) {
                    Log.e("OneKeyUtil", "getOperatorType " + e::class.java.getSimpleName() + "")
                    e.printStackTrace()
                }
            }

            val utils = AccountUtils.secondaryInstance
            // Operator names always come from the simplified Chinese resources, whatever
            // useLocalizedResources says.
            val operatorResources = utils.getSimplifiedChineseResources(hostActivity)

            var operatorText = ""
            var operatorUrl = ""
            // An empty or unknown operator type matches no branch, leaving both text and link
            // empty.
            when (operatorType) {
                "CMCC" -> {
                    operatorText = operatorResources.getString(com.pelnemex.account.base.R.string.account_privacy_operator_cmcc)
                    operatorUrl = "https://wap.cmpassport.com/resources/html/contract.html"
                }
                "CUCC" -> {
                    operatorText = operatorResources.getString(com.pelnemex.account.base.R.string.account_privacy_operator_cucc)
                    operatorUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                }
                "CTCC" -> {
                    operatorText = operatorResources.getString(com.pelnemex.account.base.R.string.account_privacy_operator_ctcc)
                    operatorUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                }
            }

            // If either part is missing, the policy text is shown without an operator link,
            // exactly as in the non-operator branch.
            if (TextUtils.isEmpty(operatorText) || TextUtils.isEmpty(operatorUrl)) {
                PolicyTextHelper.applyPolicyText(hostActivity, policyView, policyText, null, null)
            } else {
                PolicyTextHelper.applyPolicyText(
                    hostActivity, policyView, policyText, operatorText, operatorUrl
                )
            }
        } else {
            PolicyTextHelper.applyPolicyText(getActivity(), viewBinding.tvPolicy, policyText, null, null)
        }

        return viewBinding.getRoot()
    }

    /**
     * Runs for agree and close alike, since both end in dismissAllowingStateLoss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (finishOnDismiss) {
            val hostActivity = getActivity()
            if (hostActivity != null) {
                hostActivity.finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isPad && !forceCenterDialog) {
            val view = viewBinding.getRoot()
            val parent = view.getParent() as View
            val behavior = BottomSheetBehavior.from(parent)
            // measure(0, 0) passes UNSPECIFIED specs, so peekHeight becomes the content's full
            // natural height and the sheet opens showing all of it.
            view.measure(0, 0)
            behavior.peekHeight = view.measuredHeight
            val params = parent.getLayoutParams() as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            parent.setLayoutParams(params)
        }
    }

    /**
     * newInstance clears the static flags first; callers set them afterwards and before show so
     * onCreateDialog picks them up.
     */
    object PrivacySheetFactory {
        fun newInstance(): PrivacyAffirmSheet {
            reset()
            return PrivacyAffirmSheet()
        }

        private fun reset() {
            sFinishOnDismiss = false
            sOperatorFlag = false
            sUseOperatorPolicy = false
            sUseLocalizedResourcesPrivacy = false
        }
    }

    /**
     * Handoff values for the next sheet created; each alias below reads and writes the flag it
     * delegates to.
     */
    companion object {
        @JvmField
        var sFinishOnDismiss = false
        @JvmField
        var sOperatorFlag = false
        @JvmField
        var sUseOperatorPolicy = false
        @JvmField
        var sUseLocalizedResourcesPrivacy = false
        /** The names the login listeners reset these flags by before a new sheet. */
        var agreed by this::sFinishOnDismiss
        var dismissed by this::sOperatorFlag
        var termsOpened by this::sUseOperatorPolicy
        var policyOpened by this::sUseLocalizedResourcesPrivacy
    }
}
