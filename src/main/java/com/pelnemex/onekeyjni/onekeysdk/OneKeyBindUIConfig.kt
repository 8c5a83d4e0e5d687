/*
 * Builds the AuthState that styles the one-key phone binding page. It creates the title, subtitle,
 * back, close and "other way" views and a privacy toast, then loads an AuthState.Builder with
 * their offsets, sizes, colors and click handlers. Every size is read through getDimensionSize, so
 * dimensions pass through px2dp, and dp2px turns them back only where LayoutParams or margins need
 * pixels. The vertical offsets form one chain, each built on the one before, so changing one dimen
 * moves every element below it. The private helpers wrap Resources lookups for colors, dimensions
 * and drawables.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import app.account.util.AccountUtils
import api.SceneApi
import app.ui.observer.AppContext
import auth2.AuthState

import com.pelnemex.account.quick.R
import com.pelnemex.account.ui.widget.PrivacyToastView
import com.pelnemex.common.dp2px
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.getScreenHeight
import com.pelnemex.common.px2dp
import com.pelnemex.common.safeStartActivity

import statusbar.StatusBarHelper as StatusBarUtils

/**
 * 获取一键绑定手机号页面的默认 UI 配置
 *
 * @param force 是否强制绑定
 * @param isCloseBtnVisible 关闭按钮是否可见（强制绑定时不显示）
 */
fun getBindingDefaultUIConfig(
    userId: String,
    token: String,
    force: Boolean = false,
    isCloseBtnVisible: Boolean = false
): AuthState {
    val context: Context = AppContext.context
    // Strings come from this simplified Chinese Resources object, while dimensions, drawables and
    // colors are still read from the context's own resources.
    val resources = AccountUtils.secondaryInstance.getSimplifiedChineseResources(context)
    // The close icon shows only when it is requested and binding is not forced, so force=true
    // hides it even when isCloseBtnVisible is true.
    val btnVisibility = if (isCloseBtnVisible && !force) View.VISIBLE else View.GONE
    val widthMain: Int = getDimensionSize(context, R.dimen.account_dp_1)
    val dp_4: Int = getDimensionSize(context, R.dimen.account_dp_4)
    val dp_5: Int = getDimensionSize(context, R.dimen.account_dp_5)
    val dp_6: Int = getDimensionSize(context, R.dimen.account_dp_6)
    val dp_8: Int = getDimensionSize(context, R.dimen.account_dp_8)
    val dp_10: Int = getDimensionSize(context, R.dimen.account_dp_10)
    val dp_12: Int = getDimensionSize(context, R.dimen.account_dp_12)
    val dp_15: Int = getDimensionSize(context, R.dimen.account_dp_15)

    //页面内容所需的高度
    var logoBottomOffset = dp2px(getDimensionSize(context, R.dimen.account_dp_720)) + dp2px(25)
    // The needed content height (dp2px of the 720 dimen plus dp2px(25)) is compared with the
    // screen height left after the status and navigation bars; only a positive difference becomes
    // descTopOffset.
    val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
    val navigationBarHeight = getNavigationBarHeight(context)
    //如果不够伸缩的距离
    val difference = logoBottomOffset - (getScreenHeight() - statusBarHeight - navigationBarHeight)

    //内容超出屏幕时需要上移的距离
    val descTopOffset = if (difference > 0) px2dp(difference) else 0

    //标题距离顶端的高度
    val titleMarginTop =
        getDimensionSize(context, R.dimen.account_dp_22) + getDimensionSize(
            context,
            R.dimen.account_dp_92
        )
    //提示距离顶端高度 = (标题距离顶端高度) + 标题高度
    val tipsMarginTop =
        titleMarginTop + getDimensionSize(context, R.dimen.account_dp_36)

    // Only this chain subtracts descTopOffset, so the title and subtitle keep fixed positions
    // while everything from the phone number down moves up. For example, if the dimens resolve to
    // 22, 92 and 136 and descTopOffset is 20, the number sits at 114 - 20 + 136 = 230.
    val loginMarginTop = titleMarginTop - descTopOffset + getDimensionSize(context, R.dimen.account_dp_136)

    // The slogan sits one 30 dimen below the number. privacyMarginTop, despite its name, becomes
    // loginBtnOffsetY.
    val otherDescMarginTop = loginMarginTop + getDimensionSize(context, R.dimen.account_dp_30)
    val privacyMarginTop = otherDescMarginTop + getDimensionSize(context, R.dimen.account_dp_44)

    // otherMarginTop places the "other way" button, and loadingMarginTop, built on it, becomes the
    // toast's vertical offset.
    val otherMarginTop = privacyMarginTop + getDimensionSize(context, R.dimen.account_dp_58)
    //隐私提示 Toast 距离顶端的高度
    val loadingMarginTop = otherMarginTop + getDimensionSize(context, R.dimen.account_dp_130)

    // titleHeight does not size the title; it becomes privacyOffsetY, which is measured from the
    // bottom because privacyOffsetFromBottom is true.
    val titleHeight = getDimensionSize(context, R.dimen.account_dp_80)

    val oneKeyDrawable = getDrawable2(context, R.drawable.account_btn_selector)

    // This width and height are shared by the title, subtitle, "other way" button and login
    // button. The custom views receive dp2px(viewWidth), while the builder fields take the value
    // unconverted.
    val viewWidth = getDimensionSize(context, R.dimen.account_dp_311)
    val viewHeight = getDimensionSize(context, R.dimen.account_dp_46)

    //标题
    val noticeTip = TextView(context)
        .apply {
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.parseColor("#2D2D33"))
            // The textSize setter treats the float as sp, and the value passed is the px2dp result
            // of the sp dimen.
            this.textSize = getDimensionSize(
                context,
                R.dimen.account_sp_26
            ).toFloat()
            this.text = resources.getString(R.string.account_center_binding_phone)
            this.typeface = Typeface.DEFAULT_BOLD
            this.layoutParams = RelativeLayout.LayoutParams(
                dp2px(viewWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    this.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                    // The margin goes back through dp2px because LayoutParams margins are in
                    // pixels.
                    this.setMargins(0, dp2px(titleMarginTop), 0, 0)   //left, top, right, bottom
                }
        }

    //副标题
    val bindPhoneDesc = TextView(context)
        .apply {
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.parseColor("#8C8B99"))
            this.textSize = getDimensionSize(
                context,
                R.dimen.account_sp_12
            ).toFloat()
            this.text = resources.getString(R.string.account_center_bindPhoneSubtitle)

            this.layoutParams = RelativeLayout.LayoutParams(
                dp2px(viewWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    this.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                    this.setMargins(0, dp2px(tipsMarginTop), 0, 0)
                }
        }


    //左上角返回图标
    val backIcon = ImageView(context)
        .apply {
            this.setImageResource(R.drawable.account_icon_back)
            this.setPadding(dp2px(dp_15), dp2px(dp_5), dp2px(dp_15), dp2px(dp_5))
            // FIT_XY stretches the image to fill the box inside the padding.
            this.scaleType = ImageView.ScaleType.FIT_XY

            // The back and close icons read the same two dimens, so both share one box size and
            // differ only in padding and the side they are pinned to.
            val backIconWidthAndHeight = getDimensionSize(
                context,
                R.dimen.account_dp_42
            )
            val backIconHeight = getDimensionSize(
                context,
                R.dimen.account_dp_29
            )
            this.layoutParams = RelativeLayout.LayoutParams(
                dp2px(backIconWidthAndHeight),
                dp2px(backIconHeight)
            )
                .apply {
                    // The icon is pinned to the start edge, which keeps it on the leading side in
                    // RTL layouts.
                    this.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                    this.setMargins(dp2px(dp_8), dp2px(dp_10), 0, 0)
                }
        }

    //右上角关闭图标
    val closeIcon = ImageView(context)
        .apply {
            this.setImageResource(R.drawable.account_icon_close)
            this.setPadding(dp2px(dp_5), dp2px(dp_4), dp2px(dp_5), dp2px(dp_4))
            val closeIconWidth = getDimensionSize(
                context,
                R.dimen.account_dp_42
            )
            val closeIconHeight = getDimensionSize(
                context,
                R.dimen.account_dp_29
            )
            this.layoutParams = RelativeLayout.LayoutParams(
                dp2px(closeIconWidth),
                dp2px(closeIconHeight)
            )
                .apply {
                    // The icon is pinned to the end edge, mirroring the back icon.
                    this.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                    this.setMargins(0, dp2px(dp_10), dp2px(dp_8), 0)
                }

            // GONE also removes the icon from layout, not just from view.
            this.visibility = btnVisibility
        }

    //切换其他方式绑定
    val otherBtn = TextView(context)
        .apply {
            this.text = resources.getString(R.string.account_center_bind_phone_other)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.parseColor("#2D2D33"))
            this.textSize = getDimensionSize(
                context,
                R.dimen.account_sp_15
            ).toFloat()
            this.setBackgroundResource(R.drawable.account_btn_gray_selector)
            this.layoutParams = RelativeLayout.LayoutParams(
                dp2px(viewWidth),
                dp2px(viewHeight)
            )
                .apply {
                    this.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                    this.setMargins(0, dp2px(otherMarginTop), 0, 0)
                }
        }

    // One toast instance is shared: the builder shows it as the privacy prompt, and the back,
    // close and "other way" handlers cancel it.
    val toast = Toast(context).apply {
        //设置自定义的隐私提示视图
        this.view = PrivacyToastView(context)
        // The x offset uses the raw pixel size of the 15 dimen, while y goes through dp2px of the
        // chain value.
        this.setGravity(
            Gravity.START or Gravity.TOP,
            context.resources.getDimensionPixelSize(R.dimen.account_dp_15),
            dp2px(loadingMarginTop)
        )
        this.setDuration(Toast.LENGTH_LONG)
    }

    // The builder is filled in place, and AuthState reads it once at the end.
    val builder = AuthState.Builder()
    builder.statusBarTransparent = true
    //第二个参数为 true 时点击后关闭页面
    builder.addCustomView(backIcon, true) { _, _ ->
        toast.cancel()
    }
    // Closing posts true on the "account_confirm_login" channel before cancelling the toast; the
    // back icon above only cancels the toast.
    builder.addCustomView(closeIcon, true) { _, _ ->
        LiveEventBus.get().with("account_confirm_login").postValue(true)
        toast.cancel()
    }
    builder.navHidden = true
    builder.logoHidden = true
    // The title and subtitle are added with false and an empty listener, so tapping them neither
    // closes the page nor does anything else.
    builder.addCustomView(noticeTip, false) { _, _ -> }
    builder.addCustomView(bindPhoneDesc, false) { _, _ -> }

    //手机号
    builder.numberOffsetY = loginMarginTop
    // The number size, like the other builder sizes, is the px2dp value of its sp dimen.
    builder.numberSize = getDimensionSize(context, R.dimen.account_sp_20)
    builder.numberBold = true
    builder.numberColor = Color.parseColor("#2D2D33")

    //运营商 描述提示
    builder.sloganOffsetY = otherDescMarginTop
    builder.sloganBold = false
    builder.sloganSize = getDimensionSize(context, R.dimen.account_sp_12)
    builder.sloganColor = Color.parseColor("#8C8B99")

    //一键绑定按钮
    builder.loginBtnOffsetY = privacyMarginTop
    // Button width and height use the same viewWidth and viewHeight as the "other way" button, so
    // the two buttons line up.
    builder.loginBtnTextSize = getDimensionSize(context, R.dimen.account_sp_15)
    builder.loginBtnText = resources.getString(R.string.account_center_bind_phone_onekey)
    builder.loginBtnWidth = viewWidth
    builder.loginBtnTextColor = Color.WHITE
    builder.loginBtnHeight = viewHeight
    builder.loginBtnBackground = oneKeyDrawable

    //切换到其他绑定方式页面
    builder.addCustomView(otherBtn, false) { _, _ ->
        toast.cancel()
        // The explicit component targets an activity by class name within this app's package. It
        // passes the user id, token and force flag so the next page can apply the same
        // forced-binding rule, and safeStartActivity launches it.
        val intent = Intent()
        intent.component = ComponentName(
            context.packageName,
            "com.dratalor.accountui.ui.activity.AccountBinderActivity"
        )
        intent.putExtra("extra_user_id", userId)
        intent.putExtra("extra_token", token)
        intent.putExtra("extra_force", force)
        intent.putExtra("extra_scene", SceneApi.Scene.SCENE_BIND)
        intent.putExtra("extra_from", false)
        context.safeStartActivity(intent)
    }

    //协议栏复选框
    builder.privacyChecked = false
    // The checkbox starts unchecked because privacyChecked is false above, and its top margin uses
    // the 1 dimen held in widthMain.
    builder.checkboxMarginLeft = dp_6
    builder.checkboxMarginRight = dp_6
    builder.checkboxMarginTop = widthMain
    builder.checkboxMarginBottom = dp_6
    builder.checkboxWidth = dp_12
    builder.checkboxHeight = dp_12
    builder.privacyOffsetX = 0
    builder.privacyTextMarginLeft = dp_6
    builder.defaultCheckImg = getDrawable2(context, R.drawable.account__checkbox_unselect)
    builder.checkedImg = getDrawable2(context, R.drawable.account__checkbox_selected)

    //协议栏
    builder.privacyOffsetY = titleHeight
    builder.privacyOffsetFromBottom = true
    builder.privacyMarginX = getDimensionSize(context, R.dimen.account_dp_25)
    builder.privacyTextCentered = false
    builder.checkboxInCenter = true
    // With showPrivacyToast on, the builder is given this toast to show.
    builder.toast = toast
    builder.showPrivacyToast = true
    builder.privacyTextSize = getDimensionSize(context, R.dimen.account_sp_10)
    val privacyBaseColor = Color.parseColor("#8C8B99")
    val privacyLinkColor = getColor2(context, R.color.account_text_color_privacy)
    builder.privacyBaseColor = privacyBaseColor
    builder.privacyLinkColor = privacyLinkColor
    builder.privacyUnderline = false
    builder.startText = resources.getString(R.string.account_agree_and_read)
    builder.oAuthPrivacyText = ""
    builder.endText = ""
    builder.oAuthPrivacyText1 = ""
    builder.oAuthPrivacyText2 = ""
    // The finished builder is wrapped in a new AuthState for the caller.
    return AuthState(builder)
}

/**
 * From API 23 the theme-aware overload is called with a null theme; older versions fall back to
 * the one-argument form.
 */
private fun getColor2(context: Context, resId: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        context.resources.getColor(resId, null)
    } else {
        context.resources.getColor(resId)
    }
}

//读取 dimen 并转换为 dp 值
private fun getDimensionSize(context: Context, resId: Int): Int {
    // Callers convert the result back with dp2px wherever pixels are needed, and builder fields
    // take it as it is.
    return px2dp(context.resources.getDimensionPixelSize(resId))
}

/**
 * The lint suppression covers calling Resources.getDrawable instead of a compat loader.
 */
@SuppressLint("UseCompatLoadingForDrawables")
private fun getDrawable2(context: Context, resId: Int): Drawable {
    // Passing null as the theme means theme attributes in the drawable are not resolved against
    // any theme.
    return context.resources.getDrawable(resId, null)
}

/** The listener of the page's second text view (the bind description), which does nothing on a click. */
fun onNoopClickSecond(context: Context, view: View) {}
