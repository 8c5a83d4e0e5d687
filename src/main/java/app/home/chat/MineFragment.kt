/*
 * Shows the account screen: a login prompt when signed out, or nickname, user id, avatar,
 * membership expiry and point quota when signed in. Taps on its rows go to login, the account
 * center, membership purchase, community, feedback, invitation, app sharing, store rating and
 * settings. setupViews wires the debounced click listener into the binding, draws the current
 * state, and subscribes to the shared VIP and user LiveData so that each emission redraws through
 * refreshLoginState. onResume asks VipManager to fetch membership info again. All drawing reads
 * the UserManager and VipManager singletons directly rather than the emitted LiveData values.
 */
package app.home.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.date.DateShowUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melvovan.picwish.module.login.export.provider.LoginService
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.FragmentMineBinding
import com.melvovan.picwish.module.main.ui.feedback.FeedbackActivity
import com.melvovan.picwish.module.main.ui.setting.SettingActivity
import com.melvovan.picwish.module.main.ui.setting.WechatGroupActivity
import com.melvovan.picwish.module.main.ui.web.WebViewActivity
import app.click.DebouncedClickListener
import app.router.ServiceLocator
import app.user.UserLiveData
import app.user.UserManager
import app.vip.VipInfoLiveData
import app.vip.VipManager
import app.ui.input.setVisible
import app.support.CommonUtils
import bg.CommonUtils as ActivityUtils
import common2.AuthUtils
import toast.ToastUtils
import ui.base.BaseFragment
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Implements View.OnClickListener itself, so a single onClick dispatches on view id. The binding
 * receives the DebouncedClickListener that wraps this fragment, not the fragment itself.
 */
class MineFragment : BaseFragment<FragmentMineBinding>(FragmentMineBinding::inflate), View.OnClickListener {
    /**
     * Lazy, so the wrapper is built once, on first access in setupViews, and it always wraps this
     * fragment's onClick.
     */
    private val clickListener: DebouncedClickListener by lazy { DebouncedClickListener(this) }

    companion object {
        const val defaultCode: Int = 0
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.clickListener = clickListener

        // Runs once up front so the screen is correct before either LiveData emits.
        refreshLoginState()

        // Shared instance, created on first use
        var vipInfoLiveData = VipInfoLiveData.instance
        if (vipInfoLiveData == null) {
            vipInfoLiveData = VipInfoLiveData()
            vipInfoLiveData.isShared = true
        }
        // Writing back stores a newly created instance so later users reuse it; for an existing
        // instance it reassigns the same object.
        VipInfoLiveData.instance = vipInfoLiveData
        // The observer ignores the emitted value and re-reads the managers, and it is tied to this
        // fragment as lifecycle owner.
        vipInfoLiveData.observe(this) { refreshLoginState() }

        // Shared instance, created on first use
        var userLiveData = UserLiveData.instance
        if (userLiveData == null) {
            userLiveData = UserLiveData()
            userLiveData.isShared = true
        }
        UserLiveData.instance = userLiveData
        userLiveData.observe(this) { refreshLoginState() }

        ServiceLocator.getInstance()
        // getInstance is called only for its effect before getService; if no LoginService is
        // found, autoLogin is skipped.
        ServiceLocator.getService(LoginService::class.java)?.autoLogin()
    }

    fun loadAvatar(avatar: String?) {
        // A null or empty avatar shows the app logo. Otherwise Glide loads the avatar, crops it to
        // a circle, and shows the logo while loading and on failure.
        if (avatar.isNullOrEmpty()) {
            binding.accountIv.setImageResource(R.drawable.ic_ai_logo)
        } else {
            val circleCrop = CircleCrop()
            val request = Glide.with(this).asDrawable().load(avatar)
                .apply(RequestOptions().transform(circleCrop))
                .placeholder(R.drawable.ic_ai_logo)
                .error(R.drawable.ic_ai_logo)
            request.into(binding.accountIv)
        }
    }

    fun refreshLoginState() {
        // Chooses between two layouts by login state. Both branches toggle the same six views in
        // opposite ways, so any new view tied to login must be handled in both.
        if (UserManager.Companion.getInstance().isLoggedIn()) {
            binding.accountIv.setImageResource(R.drawable.ic_ai_logo)
            binding.loginTv.setVisible(false)
            binding.nameTv.setVisible(true)
            binding.uidLayout.setVisible(true)
            binding.vipLayout.setVisible(true)
            binding.communicationTv.setVisible(true)
            binding.tvShareForGifts.setVisible(true)

            val userInfo = UserManager.Companion.getInstance().getVipInfo()
            // getVipInfo supplies the user fields here. Missing info leaves name and id blank
            // instead of keeping earlier text.
            binding.nameTv.text = userInfo?.nickName ?: ""
            binding.uidTv.text = userInfo?.userId ?: ""

            loadAvatar(userInfo?.avatar)

            val vipManager = VipManager.Companion.getInstance()
            if (vipManager.isVip()) {
                // expiredAt is multiplied by 1000 before formatting, so it is treated as seconds;
                // for example, 1700000000 becomes 1700000000000 ms. The Chinese language gets
                // year-first dates and all others month-first. With no vipInfo, the format gets an
                // empty string.
                binding.vipTitleText.text = String.format(
                    getString(com.melvovan.picwish.lib.base.R.string.key_mine_vip_time),
                    if (vipManager.vipInfo != null) {
                        DateShowUtil.getFormatDate(
                            vipManager.vipInfo!!.expiredAt * 1000L,
                            if (LocalEnvUtil.getLanguage() == "zh") "yyyy/MM/dd" else "MM/dd/yyyy"
                        )
                    } else {
                        ""
                    }
                )
                // Both branches show the point quota, which defaults to 0 when vipInfo is null.
                // Only the title and the button label differ between member and non-member.
                binding.expiredTv.text = String.format(
                    getString(com.melvovan.picwish.lib.base.R.string.key_mine_points),
                    vipManager.vipInfo?.quota ?: 0
                )

                binding.buyTv.text = getString(com.melvovan.picwish.lib.base.R.string.key_mine_vip_renew)
            } else {
                binding.vipTitleText.text = getString(com.melvovan.picwish.lib.base.R.string.key_mine_open_vip_tips)
                binding.expiredTv.text = String.format(
                    getString(com.melvovan.picwish.lib.base.R.string.key_mine_points),
                    vipManager.vipInfo?.quota ?: 0
                )

                binding.buyTv.text = getString(com.melvovan.picwish.lib.base.R.string.key_mine_upgrade_vip)
            }
        } else {
            // Signed out: among the toggled views, only the login prompt stays visible.
            binding.accountIv.setImageResource(R.drawable.ic_ai_logo)

            binding.loginTv.setVisible(true)
            binding.nameTv.setVisible(false)
            binding.uidLayout.setVisible(false)
            binding.vipLayout.setVisible(false)
            binding.communicationTv.setVisible(false)
            binding.tvShareForGifts.setVisible(false)

            loadAvatar(null)
        }
    }

    override fun onClick(view: View?) {
        // view may be null; a null id matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.accountLayout -> {
                // Signed out opens login, and signed in opens the account center. Both need a host
                // activity and a found LoginService, or nothing happens.
                if (!UserManager.Companion.getInstance().isLoggedIn()) {
                    activity?.let { activity ->
                        ServiceLocator.getInstance()
                        ServiceLocator.getService(LoginService::class.java)?.login(
                            activity
                        )
                    }
                } else {
                    activity?.let { activity ->
                        ServiceLocator.getInstance()
                        ServiceLocator.getService(LoginService::class.java)?.openAccountCenter(
                            activity
                        )
                    }
                }
            }

            R.id.copyIcon -> {
                val userInfo = UserManager.Companion.getInstance().getVipInfo()
                // Copies the user id as plain text. With no user info or no id nothing happens,
                // and the copied toast shows only if the clipboard service was obtained.
                userInfo?.userId?.let {
                    val clipboard: ClipboardManager? =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip: ClipData = ClipData.newPlainText("Copy UID", it)
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip)

                        ToastUtils.showToastById(
                            requireContext(),
                            com.melvovan.picwish.lib.base.R.string.key_copied
                        )
                    }
                }
            }

            // The membership row and the buy button share one action.
            R.id.vipLayout,
            R.id.buyTv -> {
                AuthUtils.openVipPage(this)
            }

            R.id.communicationTv -> {
                // Outside mainland distribution, the community opens in the in-app web view with a
                // fixed invite page. Mainland opens the group activity with no extras.
                if (!AppConfig.distribution().isMainland) {
                    activity?.let { activity ->
                        ActivityUtils.startActivityWithTransition(
                            activity,
                            WebViewActivity::class.java,
                            bundleOf(
                                "key_web_title" to getString(
                                    com.melvovan.picwish.lib.base.R.string.key_join_community
                                ),
                                "key_web_url" to "https://discord.com/invite/example",
                                "key_disable_web_link" to false
                            )
                        )
                    }
                } else {
                    activity?.let { activity ->
                        ActivityUtils.startActivityWithTransition(
                            activity,
                            WechatGroupActivity::class.java,
                            null
                        )
                    }
                }
            }

            R.id.feedbackTv -> {
                activity?.let { activity ->
                    ActivityUtils.startActivityWithTransition(
                        activity,
                        FeedbackActivity::class.java,
                        null
                    )
                }
            }

            R.id.tv_share_for_gifts -> {
                // Picks one of four base addresses by debug flag and mainland distribution, then
                // appends the login token as an extra query parameter. The hard-coded mainland
                // bases already carry a query string, which is why the token is joined with an
                // ampersand.
                StringBuilder().apply {
                    val baseUrl = if (AppConfig.meta().isDebug) {
                        if (AppConfig.distribution().isMainland) {
                            "https://dev.invite.example/invitation-activity?embedded=android"
                        } else {
                            requireContext().getString(com.melvovan.picwish.lib.base.R.string.key_mine_invitation_url_test)
                        }
                    } else {
                        if (AppConfig.distribution().isMainland) {
                            "https://invite.example/invitation-activity?embedded=android"
                        } else {
                            requireContext().getString(com.melvovan.picwish.lib.base.R.string.key_mine_invitation_url)
                        }
                    }
                    append(baseUrl)
                    append("&token=")
                    append(UserManager.Companion.getInstance().getToken())
                }.toString().let { url ->
                    activity?.let { activity ->
                        ActivityUtils.startActivityWithTransition(
                            activity,
                            WebViewActivity::class.java,
                            bundleOf(
                                "key_web_title" to binding.tvShareForGifts.text,
                                "key_web_url" to url,
                                "key_disable_web_link" to false
                            )
                        )
                    }
                }
            }

            R.id.shareAppTv -> {
                context?.let {
                    // Builds a plain-text share of a localized message followed by a download
                    // address. The system chooser, with no title, lets the user pick the target
                    // app.
                    val text: String =
                        it.getString(com.melvovan.picwish.lib.base.R.string.key_share_text2) + "https://download.example/down.php?softid=chatapp"
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }

                    it.startActivity(Intent.createChooser(sendIntent, null))
                }
            }

            R.id.rateTv -> {
                // Acts only while the fragment is attached to a context.
                context?.let {
                    CommonUtils.openAppStore(it)
                }
            }

            R.id.settingTv -> {
                // Like the other navigation rows, this needs a host activity and does nothing when
                // detached.
                activity?.let { activity ->
                    ActivityUtils.startActivityWithTransition(
                        activity,
                        SettingActivity::class.java,
                        null
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Requests membership info each time the screen resumes, including when returning from
        // screens opened here.
        VipManager.Companion.getInstance().requestVipInfo()
    }
}
