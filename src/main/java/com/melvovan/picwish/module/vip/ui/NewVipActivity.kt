/*
 * An activity sells VIP goods shown on view pager pages and runs the purchase for the chosen item.
 * The pages report loaded goods through onGoodsLoaded: page 0 fills monthlyGoods and any other
 * page fills yearlyGoods. The purchase button and the promotion dialog's onPayClick both go
 * through handlePurchase, which reports the click, sends a logged-out user to login and otherwise
 * calls startPay. Outside the mainland distribution startPay uses a Google Play BillingClient;
 * inside it, startPay uses a PaymentDialog. Results return through payListener, which is
 * registered on PaymentManager in initView and cleared in onDestroy.
 */
package com.melvovan.picwish.module.vip.ui

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.picwish.lib.base.R as R2
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.login.export.provider.LoginService
import com.melvovan.picwish.module.vip.R
import com.melvovan.picwish.module.vip.databinding.VipNewActivityBinding
import app.user.UserManager
import app.vip.VipManager
import app.vip.VipInfoLiveData
import app.utils.AppHelper
import vip.PromotionState
import vip.BuyPromotionQueryTask
import vip.PromotionQueryCallback
import bg.CommonUtils
import bg.CommonUtils.Companion.finishWithTransition
import bg.CommonUtils.Companion.navigateToRoute
import bg.CommonUtils.Companion.launchRequest
import app.dialog.LoadingDialog
import app.vip.promotion.PromotionBackDialog
import app.vip.promotion.PaymentListener
import app.vip.promotion.CloseListener
import app.payment3.ProductManager
import app.payment3.ProductFetcher
import app.payment4.GooglePayLogic
import app.ui.adapter.TabFragmentAdapter
import payment2.PaymentDialog
import app.support.CommonUtils as PrivacyPolicyHelper
import payment.PaymentManager
import payment.PayListener
import payment.PayChannel
import report.ReportUtil
import toast.ToastUtils
import model.PayOrder
import pager.PageChangeListener
import goods.GoodsSelectionListener
import app.vip.VipFragment
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * ARouter resolves this path string to the activity, so navigation to the page goes by this exact
 * value.
 */
@Route(path = "/vip/VipActivity")
class NewVipActivity : BaseActivity<VipNewActivityBinding>(VipNewActivityBinding::inflate),
    View.OnClickListener, GoodsSelectionListener, CloseListener, PaymentListener {

    /**
     * Receives payment lifecycle callbacks once initView registers it with PaymentManager; every
     * path except onStart ends by dismissing the loading dialog held in payDialog.
     */
    val payListener = object : PayListener {

        // 当支付启动失败时被调用
        override fun onStartFail(channel: PayChannel) {
            Logger.e(simpleName, "${channel.channelName} start fail.")
            // Channel ordinal 0 is reported as pay type 3, ordinal 1 as 2, and any other as 0; for
            // example, the second PayChannel constant reports 2.
            val payType = when (channel.ordinal) {
                0 -> 3
                1 -> 2
                else -> 0
            }
            lifecycleScope.launch {
                ReportUtil.reportPurchaseFailed(payType, null, "Start pay error.")
            }
            // takeIf skips the dismiss when the dialog is not attached to a fragment manager.
            payDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        }

        override fun onStart() {

            // Any earlier loading dialog is dismissed first, so payDialog only ever refers to the
            // newest one.
            payDialog?.dismissAllowingStateLoss()
            payDialog = LoadingDialog().apply { show(supportFragmentManager, "") }
        }

        // 当支付成功时被调用
        override fun onPaySuccess(channel: PayChannel) {
            Logger.d(simpleName, "${channel.channelName} pay success, startFrom: $startFrom")
            // The paid item is taken from the pager's current page, not from selectedGoods: page 0
            // means monthlyGoods and any other page means yearlyGoods.
            val sku =
                if (binding.viewPager.currentItem == 0) monthlyGoods else yearlyGoods
            // 购买的是优惠商品时记录下来，关闭页面时不再弹出优惠弹窗
            if (sku != null) {
                val promotionData = VipManager.getInstance().vipConfig
                if (promotionData != null) {
                    val promotionGoodsId = AppHelper.findMatchingGoodsId(promotionData)
                    if (promotionGoodsId != null && sku.goodsId == promotionGoodsId) {
                        // Once this flag is set, showVipDialog finishes directly instead of
                        // offering the promotion again.
                        viewModel.promotionBought = true
                    }
                }
            }
            // Posting to the root view runs the dismiss and finish on the UI thread, after this
            // callback returns.
            binding.root.post {
                payDialog?.dismissAllowingStateLoss()
                finishWithTransition()
            }
        }

        // 当支付失败时被调用
        override fun onPayFail(channel: PayChannel, message: String?) {
            Logger.e(simpleName, "${channel.channelName} pay fail: $message")
            // Same ordinal-to-type mapping as in onStartFail.
            val payType = when (channel.ordinal) {
                0 -> 3
                1 -> 2
                else -> 0
            }
            // A null message is reported as an empty string.
            val errorMessage = message ?: ""
            lifecycleScope.launch {
                ReportUtil.reportPurchaseFailed(payType, null, errorMessage)
            }
            binding.root.post {
                payDialog?.dismissAllowingStateLoss()
            }
        }

        // 当支付被取消时被调用
        override fun onPayCancel(channel: PayChannel) {
            Logger.e(simpleName, "${channel.channelName} pay cancelled.")
            val payType = when (channel.ordinal) {
                0 -> 3
                1 -> 2
                else -> 0
            }
            ReportUtil.reportPurchaseFailed(payType, null, "Pay cancelled.")
            binding.root.post {
                payDialog?.dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Read from the intent extra "key_vip_from"; values 1 and 2 choose which click event
     * handlePurchase reports, and any other value reports nothing.
     */
    var startFrom = 0
    var templateName = ""
    /**
     * Set when a purchase must wait for login; the VipInfoLiveData observer in initView clears it
     * and resumes the purchase.
     */
    var pendingLogin = false
    /**
     * Holds handlePurchase's type (0 for the purchase button, 1 for the promotion dialog), not a
     * pager index.
     */
    var selectedPosition = 0
    var payDialog: LoadingDialog? = null
    var vipDialog: PromotionBackDialog? = null

    /**
     * Set only by onPayClick and used by startPay for any type other than 0.
     */
    var selectedGoods: GoodsData? = null
    var yearlyGoods: GoodsData? = null
    var monthlyGoods: GoodsData? = null

    /**
     * Activity-scoped state that receives the promotion query result and carries promotionBought.
     */
    val viewModel: PromotionState by viewModels()

    /**
     * Links attached fragments back to this activity: goods pages report here, and the promotion
     * dialog's close and pay actions come back to onClose and onPayClick.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is VipFragment -> {
                fragment.goodsSelectionListener = this
            }

            is PromotionBackDialog -> {
                fragment.closeListener = this
                fragment.listener = this
            }
        }
    }



    fun showVipDialog() {
        // The dialog shows when nothing promotional was bought and the config status is not 0. A
        // null config or null status also counts as "not 0": let is skipped, null != true holds,
        // and the dialog appears.
        if (viewModel.promotionBought.not() && VipManager.getInstance().vipConfig?.status?.let { it == 0 } != true) {
            vipDialog = PromotionBackDialog().also { it.show(supportFragmentManager, "") }
        } else {
            finishWithTransition()
        }
    }

    /**
     * Returns silently when there is no token or no goods for the type. Type 0 picks goods by the
     * current page; other types use selectedGoods.
     */
    fun startPay(type: Int) {
        val token = UserManager.getInstance().getToken() ?: return

        val sku = when (type) {
            0 -> if (binding.viewPager.currentItem == 0) monthlyGoods else yearlyGoods
            else -> selectedGoods
        } ?: return

        if (!AppConfig.distribution().isMainland) {
            val logic = GooglePayLogic(this)
            logic.productId = sku.goodsId
            logic.accountId = UserManager.getInstance().getUserId()
            logic.token = token
            logic.isSubscription = sku.isSubscription()
            logic.extraParams = null
            // The Google Pay callback is told the purchase started before the billing connection
            // is made.
            PaymentManager.SingletonHolder.INSTANCE.googlePayCallback?.onStart()
            // 先断开之前的连接，再重新连接 Google Play
            GooglePayLogic.billingClient?.let {
                it.endConnection()
                Logger.i("GooglePayLogic", "Disconnect to Google Play.")
            }
            val billingClient = BillingClient.newBuilder(this).setListener(logic).enablePendingPurchases().build()
            GooglePayLogic.billingClient = billingClient
            // GooglePayLogic acts as both purchase and connection listener, so the flow goes on in
            // its callbacks once the connection is set up.
            if (!billingClient.isReady) {
                billingClient.startConnection(logic)
            }
            return
        }
        try {
            val payInfo = PayOrder().apply {
                this.token = token
                // A null goods id is sent as an empty string.
                goodsId = sku.goodsId ?: ""
                isSubscribe = sku.isSubscription()
                extra = "YOUR_WECHAT_APP_ID"
                price = sku.priceText
                isDisplay = true
            }

            // Mainland purchases hand the order to a PaymentDialog with googleMode off.
            PaymentDialog().apply {
                if (!isVisible) {
                    googleMode = false
                    orderInfo = payInfo
                    show(supportFragmentManager, "PayBottomDialog")
                }
            }
        } catch (e: Exception) {
            // Any exception while building or showing the order is printed, and the purchase stops
            // with no message to the user.
            e.printStackTrace()
        }
    }

    fun openWebPage(pageName: String, url: String) {
        navigateToRoute(
            "/main/WebViewActivity", bundleOf(
                "key_web_title" to pageName, "key_web_url" to url
            )
        )
    }


    override fun goBack() {
        showVipDialog()
    }

    /**
     * true opens the payment terms at their section anchor, and false opens the page without it.
     * The host depends on whether the distribution is mainland.
     */
    override fun onAgreementClick(agreementType: Boolean) {
        val pageTitle = getString(R2.string.key_vip_protocol)
        val pageUrl = if (agreementType) {
            if (AppConfig.distribution().isMainland) "https://terms-cn.example/aichat-payment-terms?isapp=1#_1" else "https://terms.example/aichat-payment-terms?isapp=1#_1"
        } else {
            if (AppConfig.distribution().isMainland) "https://terms-cn.example/aichat-payment-terms?isapp=1" else "https://terms.example/aichat-payment-terms?isapp=1"
        }
        openWebPage(pageTitle, pageUrl)
    }


    /**
     * For page 0, the free-trial label appears only when periodType is "yearly", giftPlanDesc is
     * non-empty, isExperience and hasBuy are not 1, and the distribution is not mainland. For
     * example, a yearly item with a gift description, isExperience 0 and hasBuy 0 outside the
     * mainland shows "start free trial".
     */
    override fun onGoodsLoaded(position: Int, goodsData: GoodsData) {
        if (position == 0) {
            monthlyGoods = goodsData
            binding.purchaseBtn.text = if (goodsData.periodType != "yearly") {
                getString(R2.string.key_purchase_now)
            } else {
                val isTrialAvailable =
                    !(goodsData.isExperience == 1 || goodsData.hasBuy == 1 || AppConfig.distribution().isMainland)
                if (!goodsData.giftPlanDesc.isNullOrEmpty() && isTrialAvailable) {
                    getString(R2.string.key_start_free_trial)
                } else {
                    getString(R2.string.key_purchase_now)
                }
            }
        } else {
            yearlyGoods = goodsData
            // The button label follows whichever page reported last, so a later yearly load
            // overwrites a trial label set for page 0.
            binding.purchaseBtn.text = getString(R2.string.key_purchase_now)
        }
    }

    override fun onClose() {
        finishWithTransition()
    }

    /**
     * The id is searched in personal goods first, then in commercial goods. An unknown id closes
     * the sheet without buying.
     */
    override fun onPayClick(bottomSheetDialog: DialogFragment, goodsId: String) {
        val matchedGoodsAsync = ProductManager.personalGoods.find { it.goodsId == goodsId }
            ?: ProductManager.commercialGoods.find { it.goodsId == goodsId }

        if (matchedGoodsAsync != null) {
            selectedGoods = matchedGoodsAsync
            handlePurchase(1)
        } else {
            bottomSheetDialog.dismissAllowingStateLoss()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.closeIv -> showVipDialog()
            R.id.privacyPolicyTv -> PrivacyPolicyHelper.invokeLegalLink(this, true) { webTitle: String, webUrl: String ->
                openWebPage(webTitle, webUrl)
            }
            R.id.recoveryPurchaseTv -> {
                ToastUtils.showToastById(applicationContext, R2.string.key_in_recovery)
                // The recovery message is shown, and the page closes 2000 ms later.
                binding.root.postDelayed({ finishWithTransition() }, 2000)
            }

            R.id.vipProtocolTv -> onAgreementClick(false)

            R.id.purchaseBtn -> {
                handlePurchase(0)
            }
        }
    }

    /**
     * type is kept in selectedPosition so the same purchase can resume after login.
     */
    fun handlePurchase(type: Int) {
        selectedPosition = type
        val reportUtil = ReportUtil
        when (startFrom) {
            1 -> {

                reportUtil.report(mutableMapOf("click_remove_purchase" to "1"))
            }

            2 -> {
                reportUtil.report(
                    mutableMapOf(
                        "click_vip_purchase" to "1", "_tempname_" to templateName
                    )
                )
            }
        }

        if (UserManager.getInstance().isLoggedIn().not()) {
            pendingLogin = true
            // If the login service cannot be resolved, nothing opens, and pendingLogin stays set
            // until the next VipInfoLiveData emission.
            ARouter.getInstance().navigation(LoginService::class.java)?.login(this)
        } else {
            startPay(type)
        }
    }

    fun onCancelLogin() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener stops PaymentManager from calling into a destroyed activity.
        PaymentManager.SingletonHolder.INSTANCE.payListener = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        applyGradientColor(binding.titleTv, "#08D7CE", "#1467EE")


        binding.viewPager.adapter = TabFragmentAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener())

        // An existing shared VipInfoLiveData is reused; otherwise a new shared one is created and
        // published as the instance.
        var userStatus = VipInfoLiveData.instance
        if (userStatus == null) {
            userStatus = VipInfoLiveData()
            userStatus.isShared = true
        }
        VipInfoLiveData.instance = userStatus
        // Any emission while pendingLogin is set resumes the deferred purchase once, using the
        // type saved by handlePurchase.
        userStatus.observe(this) {
            // 登录完成后继续之前的购买
            if (pendingLogin) {
                pendingLogin = false
                startPay(selectedPosition)
            }
        }

        // The promotion query result is delivered into viewModel through PromotionQueryCallback.
        viewModel.launchRequest(
            BuyPromotionQueryTask(null), PromotionQueryCallback(viewModel)
        )

        PaymentManager.SingletonHolder.INSTANCE.payListener = payListener

        // 中文环境下区分简体与繁体
        val locale = Locale.getDefault()
        var language = locale.language
        val script = locale.script
        // Chinese is narrowed to "cn" or "tw": zh with country "cn" and a non-Hant script gives
        // "cn", zh-Hant in "cn" gives "tw", and zh anywhere else gives "tw". Other languages, such
        // as "en", pass through unchanged.
        if (language == "zh") {
            language = if (LocalEnvUtil.getCountry() == "cn") {
                if (script.lowercase(Locale.getDefault()) != "hant") "cn" else "tw"
            } else {
                "tw"
            }
        }
        ProductManager.processProducts("asyncProducts", ProductFetcher(language))
    }

    override fun configureSystemBars() {
        super.configureSystemBars()

        // Missing extras leave startFrom at 0 and templateName empty.
        intent.extras?.run {
            getBoolean("key_first_launch", false)
            startFrom = getInt("key_vip_from", 0)
            templateName = getString("key_template_name").orEmpty()
        }
    }

    /**
     * The gradient spans textSize times the character count as a rough text width; for example, 10
     * characters at 40 px end the gradient at x = 400. CLAMP keeps the end color beyond that
     * point.
     */
    private fun applyGradientColor(inputText: TextView, startColor: String, endColor: String) {
        val start = Color.parseColor(startColor)
        val end = Color.parseColor(endColor)

        inputText.paint.shader = LinearGradient(
            0f, // 起始x坐标
            0f, // 起始y坐标
            inputText.paint.textSize * inputText.length(), // 结束x坐标
            0f, // 结束y坐标
            intArrayOf(start, end), // 颜色数组
            floatArrayOf(0f, 1f), // 渐变位置数组
            Shader.TileMode.CLAMP // 渐变填充模式
        )
        inputText.invalidate();
    }


    companion object {
        const val PAYMENT_REQUEST = 0
    }
}
