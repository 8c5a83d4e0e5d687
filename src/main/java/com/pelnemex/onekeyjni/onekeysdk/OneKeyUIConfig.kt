/*
 * Builds the one-key login screen as an AuthState. It reads dimension resources, works out a
 * vertical stack of top offsets, and creates the title, back, last-login tip and other-login
 * views. These go to AuthState.Builder along with the logo, phone number, slogan, login button and
 * privacy settings. Offsets are kept in dp (pixel sizes passed through px2dp) and turned back into
 * pixels with dp2px only where layout params or the toast need them. Each offset below the logo is
 * built from the one above it, so changing one dimension moves every later view. Strings come from
 * the simplified Chinese resources, while dimensions, drawables and colours come from the plain
 * context.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.pelnemex.account.quick.R
import com.pelnemex.account.ui.widget.LastTimeTipView
import com.pelnemex.account.ui.widget.PrivacyToastView
import com.pelnemex.account.ui.widget.TextViewAlign
import com.pelnemex.common.dp2px
import com.pelnemex.common.getScreenHeight
import com.pelnemex.common.px2dp
import com.pelnemex.common.safeStartActivity

import app.account.util.AccountUtils
import app.login.LastLoginMethod
import app.login.LoginStateBus
import app.ui.observer.AppContext
import account.policy.PolicyTextHelper
import auth2.AuthState
import app.login.event.LoginEvent
import statusbar.StatusBarHelper as StatusBar

/**
 * defaultChecked sets the initial privacy checkbox state. phoneLogin switches to the phone-number
 * variant: it always shows the back button, labels the lower button as other-phone login, and
 * changes which previous login methods show the last-time tip.
 */
fun getDefaultUIConfig(defaultChecked: Boolean = false, phoneLogin: Boolean = false): AuthState {
        val context = AppContext.getContext()
        val accountUtils = AccountUtils.secondaryInstance
        // Only strings are read from this resources object; dimensions, drawables and colours use
        // context.resources through the helpers below.
        val resources = accountUtils.getSimplifiedChineseResources(context)

        val showBackButton = if (phoneLogin) true else AppContext.getConfigHolder().config.isShowBackButton
        val padding1 = getDimensionSize(context, R.dimen.account_dp_1)
        val padding5 = getDimensionSize(context, R.dimen.account_dp_5)
        val padding6 = getDimensionSize(context, R.dimen.account_dp_6)
        val padding8 = getDimensionSize(context, R.dimen.account_dp_8)
        val padding10 = getDimensionSize(context, R.dimen.account_dp_10)
        val padding12 = getDimensionSize(context, R.dimen.account_dp_12)
        val padding20 = getDimensionSize(context, R.dimen.account_dp_15)
        // Unlike the other sizes, these two are in pixels: the 720 dp reference height plus 25 dp.
        // They are compared below against the pixel screen height.
        val height720 = dp2px(getDimensionSize(context, R.dimen.account_dp_720))
        val height25 = dp2px(25)
        val topMargin = height720 + height25
        //状态栏高度
        val statusBarHeight = StatusBar.getStatusBarHeight(context)
        //导航栏高度
        val navigationBarHeight = getNavigationBarHeight(context)

        //高于屏幕后的高度
        var delt = topMargin - (getScreenHeight() - statusBarHeight - navigationBarHeight)
        // delt is how many pixels the reference height overruns the space between the status and
        // navigation bars. A positive overrun is turned into dp and later subtracted from the
        // phone-number offset, which pulls every view below it up. A layout that fits leaves delt
        // at 0. At density 3 the reference is 2160 + 75 = 2235 px; with 2000 px available, delt is
        // 235 px (about 78 dp), so the phone number moves from 277 dp to roughly 199 dp.
        if (delt > 0) {
            delt = px2dp(delt)
        } else {
            delt = 0
        }

        //logo
        val topMargin0 = 0
        val topMargin22 = getDimensionSize(context, R.dimen.account_dp_22)
        val topMargin92 = getDimensionSize(context, R.dimen.account_dp_92)
        // The logo top is 22 + 92 dp down. The title sits 74 dp below that, and the phone number
        // 277 dp (less delt) below it.
        val topMargin1 = topMargin0 + topMargin22 + topMargin92
        //标题
        val topMargin74 = getDimensionSize(context, R.dimen.account_dp_74)
        val topMargin2 = topMargin1 + topMargin74

        //手机号
        val topMargin277 = getDimensionSize(context, R.dimen.account_dp_277) - delt
        val topMargin3 = topMargin1 + topMargin277

        //标语
        val topMargin30 = getDimensionSize(context, R.dimen.account_dp_30)
        val topMargin7 = topMargin3 + topMargin30

        //一键登录按钮
        val topMargin44 = getDimensionSize(context, R.dimen.account_dp_44)
        val topMargin8 = topMargin7 + topMargin44

        //上次登录提示
        val topMargin33 = getDimensionSize(context, R.dimen.account_dp_33)
        // The last-login tip sits 33 dp above the one-key button's top; this position is used when
        // the last login was a quick login.
        val topMarginLastQuickLogin = topMargin8 - topMargin33

        //其他手机号登录
        val topMargin58 = getDimensionSize(context, R.dimen.account_dp_58)
        // The other-login button sits 58 dp below the one-key button's top.
        val topMarginOtherLogin = topMargin8 + topMargin58

        val topMargin18 = getDimensionSize(context, R.dimen.account_dp_18)
        // Tip position 18 dp above the other-login button, used when another login method was last
        // used.
        val topMarginLastOtherLogin = topMarginOtherLogin - topMargin18

        //协议
        val topMargin162 = getDimensionSize(context, R.dimen.account_dp_162)
        // The privacy block is 162 dp below the other-login button, while the toast is placed 130
        // dp below it, so the toast's top is higher than the privacy text.
        val topMargin9 = topMarginOtherLogin + topMargin162

        //toast协议
        val topMargin130 = getDimensionSize(context, R.dimen.account_dp_130)
        val toast_top_margin = topMarginOtherLogin + topMargin130

        val topMargin80 = getDimensionSize(context, R.dimen.account_dp_80)
        val topMargin10 = topMargin8 + topMargin80

        val topMargin112 = getDimensionSize(context, R.dimen.account_dp_112)
        val topMargin11 = topMargin8 + topMargin112

        //一键登录按钮背景
        val oneKeyLoginBtnBackground = getDrawable2(context, R.drawable.account_btn_selector)
        val oneKeyLoginButtonWidth = getDimensionSize(context, R.dimen.account_dp_311)
        val oneKeyLoginButtonHeight = getDimensionSize(context, R.dimen.account_dp_46)

        //设置logo
        val logoRes = AppContext.getConfigHolder().config.logoRes
        // A logoRes of 0 means no logo is configured, so the application icon is used instead.
        val logoDrawable = if (logoRes == 0) {
            val logoIcon = context.applicationInfo.icon
            getDrawable2(context, logoIcon)
        } else {
            getDrawable2(context, logoRes)
        }
        // A drawable with no intrinsic height (for example a colour drawable, which reports -1) is
        // treated as square, which avoids dividing by zero or getting a negative ratio.
        val ratio = if (logoDrawable.intrinsicHeight > 0) {
            logoDrawable.intrinsicWidth * 1f / logoDrawable.intrinsicHeight
        } else {
            1f
        }
        var logoIconWidth = getDimensionSize(context, R.dimen.account_dp_159)
        var logoIconHeight = getDimensionSize(context, R.dimen.account_dp_60)
        var topPadding = 0
        // Fits the logo into a 159 x 60 dp box (aspect 2.65) while keeping its ratio. A 300 x 100
        // logo (ratio 3) is wider, so its height becomes 159 / 3 = 53 dp and topPadding (60 - 53)
        // / 2 = 3 dp centres it vertically. A square logo instead gets width 60 dp and no padding.
        if (ratio > logoIconWidth * 1f / logoIconHeight) {
            //如果宽高比大于比例宽高比，则按宽度计算高度，并上下居中
            val height = (logoIconWidth / ratio).toInt()
            topPadding = (logoIconHeight - height) / 2
            logoIconHeight = height
        } else {
            //如果宽高比小于比例宽高比，则按比例高度设置比例宽度
            val width = (logoIconHeight * ratio).toInt()
            logoIconWidth = width
            topPadding = 0
        }

        //标题
        val titleColor = "#2D2D33"
        val titleSize = getDimensionSize(context, R.dimen.account_sp_14)
        val titleView = TextViewAlign(context).apply {
            setGravity(Gravity.CENTER)
            setTextColor(Color.parseColor(titleColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize.toFloat())
        }
        //获取标题资源id
        val titleRes = AppContext.getConfigHolder().config.titleRes
        val titleTextWidth: Float
        // With no title configured, the view is hidden and counts as zero width, so the narrower,
        // justified branch below is chosen.
        if (titleRes != 0) {
            titleView.text = resources.getString(titleRes)
            val titlePaint = TextPaint()
            // Measures the text in pixels at the text size converted with dp2px, so the result can
            // be compared with dp2px(logoIconWidth).
            titlePaint.textSize = dp2px(titleSize.toFloat()).toFloat()
            titleTextWidth = titlePaint.measureText(titleView.text as String)
        } else {
            titleView.visibility = View.GONE
            titleTextWidth = 0f
        }
        // A title wider than the logo gets the button's width and no justification. Otherwise it
        // is justified across exactly the logo's width, so its edges line up with the logo.
        val textLayoutParamTop = RelativeLayout.LayoutParams(
            if (titleTextWidth > dp2px(logoIconWidth)) {
                titleView.setTextJustifyAlign(false)
                dp2px(oneKeyLoginButtonWidth)
            } else {
                titleView.setTextJustifyAlign(true)
                dp2px(logoIconWidth)
        }, ViewGroup.LayoutParams.WRAP_CONTENT)
        textLayoutParamTop.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Subtracting topPadding keeps the gap between the logo's actual bottom and the title
        // steady. A centred logo's bottom is roughly topMargin1 + 60 - topPadding, so the gap
        // stays about 14 dp whichever branch sized the logo.
        textLayoutParamTop.setMargins(0, dp2px(topMargin2) - dp2px(topPadding), 0, 0)
        titleView.layoutParams = textLayoutParamTop

        val backView = ImageView(context).apply {
            setImageResource(R.drawable.account_icon_back)
            setPadding(dp2px(padding20), dp2px(padding5), dp2px(padding20), dp2px(padding5))
            scaleType = ImageView.ScaleType.FIT_XY
        }

        val backLayoutParams = RelativeLayout.LayoutParams(
            dp2px(getDimensionSize(context, R.dimen.account_dp_42)),
            dp2px(getDimensionSize(context, R.dimen.account_dp_29))
        )
        backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        backLayoutParams.setMargins(dp2px(padding8), dp2px(padding10), 0, 0)
        backView.layoutParams = backLayoutParams
        // Hidden unless the config asks for a back button or phoneLogin forces it; the same flag
        // goes to setShowBackBtn.
        backView.visibility = if (showBackButton) View.VISIBLE else View.GONE


        //上次登录显示布局
        val lastTimeTip = LastTimeTipView(context)
        val lastTimeText = resources.getString(R.string.account_login_last_time)
        lastTimeTip.setLastTimeText(lastTimeText)
        val lastParms = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lastParms.addRule(RelativeLayout.CENTER_HORIZONTAL)

        val loginType = LastLoginMethod.currentLoginMethod()
        // Branch order matters. In the default variant, a last quick login anchors the tip above
        // the one-key button, and any other enabled method anchors it above the other-login
        // button. In the phone variant, only verification-code or phone-password logins show it,
        // above the other-phone button. Every remaining case hides the tip.
        when {
            !phoneLogin && loginType == "quicklogin"->{ //一键登录显示上次登录提示
                lastParms.setMargins(0, dp2px(topMarginLastQuickLogin), 0, 0)
                lastTimeTip.visibility = View.VISIBLE
            }
            !phoneLogin && LastLoginMethod.isLoginMethodEnabled -> {
                lastParms.setMargins(0, dp2px(topMarginLastOtherLogin), 0, 0)
                lastTimeTip.visibility = View.VISIBLE
            }
            phoneLogin -> {
                when (loginType) {
                    "verificationcode", "phonepassword" -> {
                        lastParms.setMargins(0, dp2px(topMarginLastOtherLogin), 0, 0)
                        lastTimeTip.visibility = View.VISIBLE
                    }
                    else -> {
                        lastTimeTip.visibility = View.GONE
                    }
                }
            }
            else -> {
                lastTimeTip.visibility = View.GONE
            }
        }
        lastTimeTip.layoutParams = lastParms

        //其他手机号登录布局
        val otherLoginView = TextView(context)
        if (phoneLogin){//其他手机号登录
            otherLoginView.text = resources.getString(R.string.account_login_other_phone)
        }else{//其他登录方式
            otherLoginView.text = resources.getString(R.string.account_other_login)
        }
        otherLoginView.gravity = Gravity.CENTER
        otherLoginView.setTextColor(Color.parseColor("#2D2D33"))
        otherLoginView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            getDimensionSize(context, R.dimen.account_sp_15).toFloat()
        )
        otherLoginView.setBackgroundResource(R.drawable.account_btn_gray_selector)
        val otherLoginParms = RelativeLayout.LayoutParams(
            dp2px(oneKeyLoginButtonWidth),
            dp2px(oneKeyLoginButtonHeight)
        )
        otherLoginParms.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherLoginParms.setMargins(0, dp2px(topMarginOtherLogin), 0, 0)
        otherLoginView.layoutParams = otherLoginParms

        //toast view
        val customToast = Toast(context)
        // The toast shows a PrivacyToastView and is anchored top-start. Its x offset is the raw
        // pixel size of the 15 dp dimension, while its y offset converts the dp-based
        // toast_top_margin with dp2px. It is handed to the builder as the privacy toast, and both
        // click handlers cancel it.
        val privacyToastView = PrivacyToastView(context)
        customToast.view = privacyToastView
        //位置
        customToast.setGravity(
            Gravity.START or Gravity.TOP,
            context.resources.getDimensionPixelSize(R.dimen.account_dp_15),
            dp2px(toast_top_margin)
        )
        customToast.duration = Toast.LENGTH_LONG

        //设置UI
        val builder = AuthState.Builder()
            .setInteractive(true)
            .bindView(backView, true) { _, _ ->
                //发送一键登录事件并关闭toast
                LoginStateBus.postLoginState(LoginEvent.InProgress("quicklogin"))
                customToast.cancel()
            }
            .setShowBackBtn(showBackButton)

            .setLogoTopY(topMargin1 + topPadding)
            .setLogo(logoDrawable)
            .setLogoWidth(logoIconWidth)
            .setLogoHeight(logoIconHeight)

            .bindView(titleView, false) { _, _ -> }

            .setShowPhoneNumber(true)
            .setPhoneNumberTopY(topMargin3)
            .setPhoneNumberSizeDp(getDimensionSize(context, R.dimen.account_sp_20))
            .setPhoneNumberColor(Color.parseColor(titleColor))

            .setSloganTopY(topMargin7)
            .setSloganBold(false)
            .setSloganSizeDp(getDimensionSize(context, R.dimen.account_sp_12))
            .setSloganTextColor(Color.parseColor("#8C8B99"))

            .setLoginBtnTopY(topMargin8)
            .setLoginBtnTextSizeDp(getDimensionSize(context, R.dimen.account_sp_15))
            .setLoginBtnText(resources.getString(R.string.account_one_key_login_text))
            .setLoginBtnWidth(oneKeyLoginButtonWidth)
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnHeight(oneKeyLoginButtonHeight)
            .setLoginBtnBackground(oneKeyLoginBtnBackground)

            .bindView(lastTimeTip, false) { _, _ -> }

            .bindView(otherLoginView,false) { context, _ ->
                customToast.cancel()
                // The target is named from the clicked context's package name plus
                // AccountHostActivity, so that class must exist in the app's own package. The
                // extras are added only in the phone variant.
                var intent = Intent()
                intent.component = ComponentName(context.packageName,context.packageName+".AccountHostActivity")
                if (phoneLogin){//其他手机号登录
                    intent.putExtra("extra_method", "extra_privacy_affirm")
                    intent.putExtra("extra_other_phone_login",true)
                }
                context.safeStartActivity(intent)
            }

            .setPrivacyEnable(false)

            .setPrivacyMarginsDp(padding6, padding6, padding1, padding6)
            .setCheckboxMarginsDp(padding12, padding12, 0, padding6)
            .setPrivacyTopY(topMargin9)
            .setCheckboxWidthDp(getDimensionSize(context, R.dimen.account_dp_25))
            .setCheckboxHasAutoMatchWidth(false)
            .setPrivacyState(defaultChecked)
            .setUncheckedImage(getDrawable2(context, R.drawable.account__checkbox_unselect))
            .setCheckedImage(getDrawable2(context, R.drawable.account__checkbox_selected))

            .setLinkSplit("、")
            .setPrivacyText(resources.getString(R.string.account_agree_and_read))
            .setPrivacyBefore(resources.getString(R.string.account_privacy_and))
            .setPrivacyEnd("")
            .setBaseText("")

            .setTerms(
                resources.getString(R.string.account_service_terms),
                PolicyTextHelper.termsUrl
            )
            .setPrivacy(
                resources.getString(R.string.account_privacy_policy),
                PolicyTextHelper.privacyUrl
            )

            .setPrivacyTextColor(
                Color.parseColor("#8C8B99"),
                getColor2(
                    context,
                    R.color.account_text_color_privacy
                )
            )
            .setPrivacySizeDp(getDimensionSize(context, R.dimen.account_sp_10))
            .setPrivacyToast(customToast)
            .setHidePrivacyCheckBox(false)

        // Offsets and sizes passed to the builder stay in the dp units returned by
        // getDimensionSize, while the custom views' layout params were already converted to
        // pixels.
        return AuthState(builder)
    }

/**
 * From API 23 the theme-aware overload is called with no theme; older releases use the deprecated
 * call. Both return the colour as an ARGB int.
 */
private fun getColor2(context: Context, colorRes: Int): Int {
    return if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
        context.resources.getColor(colorRes, null)
    } else {
        @Suppress("DEPRECATION")
        context.resources.getColor(colorRes)
    }
}

/**
 * Reads a dimension as whole pixels and converts it back to dp, so callers work in
 * density-independent units. Rounding in both steps can lose a fraction, and the dp2px round trips
 * elsewhere can be off by a pixel.
 */
private fun getDimensionSize(context: Context, id: Int): Int {
    return px2dp(context.resources.getDimensionPixelSize(id))
}

/**
 * No theme is applied. A missing id throws Resources.NotFoundException rather than returning null.
 */
private fun getDrawable2(context: Context, id: Int): Drawable{
    val drawable = context.resources.getDrawable(id, null)
    return drawable
}

/**
 * Returns the system navigation bar height in pixels, which getDefaultUIConfig subtracts from the
 * usable screen height.
 */
fun getNavigationBarHeight(context: Context): Int {
    var result = 0
    try {
        val resources: Resources = context.resources
        // getIdentifier returns 0 when the platform has no such dimension. getDimensionPixelSize
        // then throws, the catch logs the error, and the result stays 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        result = resources.getDimensionPixelSize(resourceId)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
