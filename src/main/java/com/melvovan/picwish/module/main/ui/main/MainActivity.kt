/*
 * Runs the app's main screen: a pager with three pages that only the bottom navigation items
 * switch, plus startup work done in initView and event wiring done in initEvents. initView sets up
 * the pager, an update check run at most once a day (keyed by a stored yyyyMMdd date), event-bus
 * observers, cache cleanup and a network callback that onDestroy unregisters. The promotion flow
 * from the view model stores a VIP config, then either shows the promotion or marks it pending
 * while the activity is paused. onResume retries a pending promotion after a delay. The
 * IntCallback and BoolCallback methods turn integer indexes into help and community screens and
 * handle the app-store result.
 */
package com.melvovan.picwish.module.main.ui.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.melvovan.picwish.export.vip.router.provider.IVipService
import com.melvovan.picwish.lib.base.R as R2
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.ActivityMainBinding
import com.melvovan.picwish.module.main.ui.feedback.FeedbackActivity
import com.melvovan.picwish.module.main.ui.web.WebViewActivity
import app.chat.MainViewModel
import app.chat.CheckUpdateCoroutine
import app.chat.PromotionInfoCoroutine
import app.chat.UpdateCheckHandler
import app.event.UserStateEvent
import app.home.chat.ChatHomeFragment
import app.dialog.ConfirmDialog
import app.vip.VipManager
import app.vip.VipManager.Companion.hasVipOrQuota
import app.user.UserManager
import bg.CommonUtils
import bg.CommonUtils.Companion.launchRequest
import bg.CommonUtils.Companion.navigateToRoute
import com.pelnemex.common.date.DateShowUtil
import app.support.CommonUtils as MarketUtils
import app.context.AppContext
import app.utils.AppHelper
import app.utils.EmptyDialogListener
import app.router.ServiceLocator
import app.network.NetworkCacheHelper
import app.network.NetworkStateMonitor
import app.storage2.MmkvStore
import app.callbacks.DelegatingCallback
import app.main.dialog.ClearCacheCoroutine
import app.ui.adapter.TabFragmentAdapter
import app.ui.bottomsheet.JoinCommunityBottomSheet
import app.ui.bottomsheet.WechatGroupQrcodeBottomSheet
import ui.fragment.FragmentAttachListener
import insets.KeyboardHeightHelper
import usecase.FlowState
import toast.ToastUtils
import app.main.dialog.VersionDialogLauncher
import insets.GlobalLayoutListener
import app.main.event.MainPageEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import callbacks.BoolCallback
import callbacks.IntCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener for the data-bound nav items and receives index and flag
 * callbacks, passing itself to the DelegatingCallback wrappers registered in initView.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), View.OnClickListener,
    IntCallback, BoolCallback {
    val viewModel by viewModels<MainViewModel>()
    /**
     * Page shown first; it is applied after layout through binding.root.post.
     */
    private var tabIndex = MAIN_INDEX
    /**
     * Set in onPause and cleared in onResume; a promotion that arrives while this is true is
     * deferred, not shown.
     */
    private var isPaused = false
    /**
     * Label of the highlighted nav item, with selectedIcon as its icon; both are null until the
     * first updateSelectedTab call, so nothing is deselected then.
     */
    private var selectedTab: TextView? = null
    private var selectedIcon: View? = null
    /**
     * True while a promotion waits to be shown, either because it arrived while paused or because
     * the chat home page was current.
     */
    private var promotionPending = false

    override fun initView(savedInstanceState: Bundle?) {
        // Diagnostic log of user and device state; any exception is caught so a failure here
        // cannot stop the setup below.
        try {
            Logger.d(
                simpleName,
                "isLogin: ${UserManager.getInstance().isLoggedIn()}, canCutout: ${VipManager.getInstance().hasVipOrQuota()}, userId: ${UserManager.getInstance().getUserId()}device hash: ${
                    DeviceUtil.getNewDeviceId(applicationContext)
                }, language: ${LocalEnvUtil.getLocalLanguageCountry()},Mcc: ${resources.configuration.mcc}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("MainActivity", "logUserInfo error: ${e.message}")
        }

        // The layout routes its click handlers to this activity, which handles them in onClick.
        binding.clickListener = this

        // Keeps two pages on each side of the current one alive, which covers indexes 0 to 2 used
        // by the nav clicks.
        binding.viewPager.offscreenPageLimit = 2
        val adapter = TabFragmentAdapter(this as FragmentActivity)
        binding.viewPager.adapter = adapter
        // Swiping is off, so pages change only through onClick or setCurrentItem calls.
        binding.viewPager.isUserInputEnabled = false
        // Posted so the item is set once the view hierarchy has been laid out; false skips the
        // scroll animation.
        binding.root.post { binding.viewPager.setCurrentItem(tabIndex, false) }

        // Check for an app update at most once a day
        val lastUpdateDate = MmkvStore.getInstance().mmkv?.decodeString("key_update_date", null)
        // If the stored date is from an earlier day or missing (null), it differs from today and
        // the check runs; the same day's value skips it. currentDate goes to the handler, and this
        // code never writes the key itself.
        val currentDate = DateShowUtil.getFormatDate(System.currentTimeMillis(), "yyyyMMdd")
        if (lastUpdateDate != currentDate) {
            viewModel.launchRequest(
                CheckUpdateCoroutine(null),
                UpdateCheckHandler(currentDate, VersionDialogLauncher(this), viewModel)
            )
        }

        // Any user-state event rebuilds the pager's pages through notifyDataSetChanged.
        LiveEventBus.get<Any>(UserStateEvent::class.java.name).observe(this) {
            binding.viewPager.adapter?.notifyDataSetChanged()
        }
        // A main-page event simulates a tap on the home item, so page 0 is selected through the
        // same onClick branch.
        LiveEventBus.get<Any>(MainPageEvent::class.java.name).observe(this) {
            binding.homeNav.performClick()
        }
        // Runs once the lifecycle reaches CREATED, in lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launchWhenCreated {
            ClearCacheCoroutine(this@MainActivity).run()
        }

        val networkStateMonitor = NetworkStateMonitor.getInstance()
        val connectivityManager =
            AppContext.provider.instance.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 24 the callback follows the default network; earlier versions register for any
        // network with internet capability. Both use the same monitor callback object that
        // onDestroy unregisters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkStateMonitor.callback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                networkStateMonitor.callback
            )
        }
        NetworkCacheHelper.getInstance().initialize()

        supportFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this, 1))

        // Layout changes of the nav bar and keyboard inset changes both report back to this
        // activity through DelegatingCallback wrappers.
        binding.navLayout.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, DelegatingCallback(this)))
        KeyboardHeightHelper.registerInsetsListener(this, DelegatingCallback(this))
    }

    override fun initEvents() {
        lifecycleScope.launch {
            // Collection restarts each time the lifecycle re-enters CREATED and stops when the
            // lifecycle drops below it.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.promotionFlow.collect {
                    when (it) {
                        is FlowState.Success -> {
                            // Only status 1 is acted on; any other status leaves the stored config
                            // and the pending flag unchanged.
                            if (it.data.status != 1) {
                                return@collect
                            }

                            // Stored before the paused check, so onResume finds a non-null config
                            // when it decides whether to retry.
                            VipManager.getInstance().vipConfig = it.data

                            if (isPaused) {
                                promotionPending = true
                            } else {
                                showPromotionIfNeeded()
                            }
                        }

                        is FlowState.Error -> {
                            // Errors are only printed; the config and pending flag keep their
                            // previous values.
                            it.throwable.printStackTrace()
                        }

                        else -> {}
                    }
                }
            }
        }

        // Starts the request whose results feed promotionFlow. It runs in viewModelScope, so it is
        // tied to the view model's lifetime, not to this activity's lifecycle.
        viewModel.repository(Unit)
            .onEach(PromotionInfoCoroutine(viewModel, null))
            .launchIn(viewModel.viewModelScope)
    }

    override fun goBack() {
        finish()
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and does nothing.
        when (v?.id) {
            R.id.homeNav -> {
                updateSelectedTab(binding.homeTv, binding.homeIv)
                binding.viewPager.setCurrentItem(0, false)
            }

            R.id.inspirationNav -> {
                // Repeated taps within 500 ms on this item are dropped before any highlight or
                // page change.
                if (AppHelper.isThrottled(500)) return
                updateSelectedTab(binding.inspirationTv, binding.inspirationIv)
                binding.viewPager.setCurrentItem(1, false)
            }

            R.id.mineNav -> {
                updateSelectedTab(binding.mineTv, binding.mineIv)
                binding.viewPager.setCurrentItem(2, false)
            }

            R.id.subscriptionTv -> {
                navigateToRoute("/vip/VipActivity", null)
            }

            R.id.clearIv -> {
                // Acts only while page 0 is current; the page-0 fragment is looked up by the tag
                // f0 and must be a ChatHomeFragment.
                if (binding.viewPager.currentItem == 0) {
                    val fragment = supportFragmentManager.findFragmentByTag("f0")
                    if (fragment != null && fragment is ChatHomeFragment) {
                        // The dialog gets the chat fragment as its owner and takes its four texts
                        // from that fragment's string resources.
                        ConfirmDialog.ConfirmDialogBuilder().apply {
                            this.fragment = fragment
                            title = fragment.getString(R2.string.key_clear_conversation)
                            content = fragment.getString(R2.string.key_clear_conversation_description)
                            cancelText = fragment.getString(R2.string.key_cancel2)
                            confirmText = fragment.getString(R2.string.key_confirm2)
                        }.build().setListener(EmptyDialogListener())

                        fragment.mInputEdit?.clearFocus()
                    }
                }
            }
        }
    }

    /**
     * Public entry point for the nav highlight, so other classes can set it without a click.
     */
    fun selectTab(tab: AppCompatTextView, icon: AppCompatImageView) = updateSelectedTab(tab, icon)

    fun updateSelectedTab(tab: AppCompatTextView, icon: AppCompatImageView) {
        // Reselecting the current pair changes nothing; otherwise the previous pair is deselected
        // first, so at most one label and one icon stay selected.
        if (selectedTab == tab && selectedIcon == icon) return

        selectedIcon?.isSelected = false
        selectedTab?.isSelected = false
        icon.isSelected = true
        tab.isSelected = true
        selectedIcon = icon
        selectedTab = tab
    }

    override fun onDestroy() {
        super.onDestroy()
        val networkStateMonitor = NetworkStateMonitor.getInstance()
        val connectivityManager =
            AppContext.provider.instance.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            // Undoes the registration from initView; an exception, such as
            // IllegalArgumentException for a callback that is not registered, is caught and
            // printed.
            connectivityManager.unregisterNetworkCallback(networkStateMonitor.callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false

        // The pending promotion is shown 500 ms after resuming, and only if a config has been
        // stored.
        if (promotionPending && VipManager.getInstance().vipConfig != null) {
            binding.root.postDelayed({
                showPromotionIfNeeded()
            }, 500L)
        }
    }

    /**
     * Index 0 opens a web chat page whose URL depends on the distribution's mainland flag, 1 opens
     * feedback, 2 and 4 show bottom sheets, and 3 tries an external intent; any other value does
     * nothing.
     */
    override fun onIndexChanged(index: Int) {
        when (index) {
            0 -> {
                val onlineChatUrl = getString(R2.string.key_help_online)
                val webUrl = if (AppConfig.distribution().isMainland) {
                    "https://chat-scsp.aliyun.com/index.html?instanceId=ALIYUN_INSTANCE_ID&terminalType=1&preview=1"
                } else {
                    "https://direct.lc.chat/LIVECHAT_LICENSE_ID/3"
                }
                CommonUtils.startActivityWithTransition(
                    this, WebViewActivity::class.java, bundleOf(
                        "key_web_title" to onlineChatUrl, "key_web_url" to webUrl
                    )
                )
            }

            1 -> {
                CommonUtils.startActivityWithTransition(
                    this, FeedbackActivity::class.java, null
                )
            }

            2 -> {
                JoinCommunityBottomSheet().show(supportFragmentManager, "")
            }

            3 -> {
                // isStart becomes false if startActivity throws, for example
                // ActivityNotFoundException when no app handles the URI, and a failure toast is
                // then shown instead.
                var isStart = true
                try {
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.data =
                        Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DQQ_GROUP_KEY")
                    startActivity(intent)
                } catch (e: Exception) {
                    isStart = false
                }

                if (!isStart) {
                    ToastUtils.showToastById(applicationContext, R2.string.key_join_qq_group_fail)
                }
            }

            4 -> {
                WechatGroupQrcodeBottomSheet().show(supportFragmentManager, "")
            }
        }
    }

    /**
     * The app store opens in both cases; true also closes this activity.
     */
    override fun onFlagChanged(flag: Boolean) {
        MarketUtils.openAppStore(this)
        if (flag) {
            finish()
        }
    }

    /**
     * Limited to once a day: if the stored yyyyMMdd date equals today, it returns at once and the
     * pending flag is left as it is.
     */
    fun showPromotionIfNeeded() {
        val lastDate = MmkvStore.getInstance().mmkv?.decodeString("key_promotion_home_shown", null)
        val currentDate = DateShowUtil.getFormatDate(System.currentTimeMillis(), "yyyyMMdd")
        if (lastDate == currentDate) return

        // On page 0 with the chat fragment present, nothing is shown and the promotion stays
        // pending for a later call. On the other pages the VIP view is created, today's date is
        // saved and the flag is cleared.
        if (binding.viewPager.currentItem == 0) {
            val fragment = supportFragmentManager.findFragmentByTag("f0")
            if (fragment != null && fragment is ChatHomeFragment) {
                // Nothing is shown on the chat page; the promotion stays pending.
                promotionPending = true
            }
        } else {
            ServiceLocator.getInstance().get(IVipService::class.java).createVipView(this)
            val mmkvStore = MmkvStore.getInstance()
            // The check comes after the VIP view is created; saving today's date is what blocks a
            // second showing on the same day.
            if (mmkvStore.mmkv == null) {
                throw IllegalStateException("Please invoke init() method first.")
            }
            mmkvStore.mmkv?.encode("key_promotion_home_shown", currentDate)
            promotionPending = false
        }
    }

    companion object {
        /**
         * Starting tabIndex; page 0 is the page the home nav item selects.
         */
        const val MAIN_INDEX = 0
    }
}
