/*
 * Builds the landscape AuthState for the one-key login screen. getLandscapeDefaultUIConfig reads
 * dimension resources as dp through getDimensionSize and chains them into vertical offsets for the
 * logo, slogan, number, button, other-login button and privacy text. It converts back to pixels
 * with dp2px only when sizing Android views. It creates the custom views (back icon, slogan,
 * last-used tip, other-login button) and a privacy Toast, then registers them on an
 * AuthState.Builder along with the stock logo, number, button and privacy settings, and returns
 * the result. The two flags control the back icon, where the last-used tip goes, and the
 * other-login button's text and intent extras.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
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
import androidx.core.content.res.ResourcesCompat
import app.ui.observer.AppContext
import auth2.AuthState
import com.pelnemex.account.quick.R
import com.pelnemex.account.ui.widget.LastTimeTipView
import com.pelnemex.account.ui.widget.PrivacyToastView
import com.pelnemex.account.ui.widget.TextViewAlign
import com.pelnemex.common.dp2px
import com.pelnemex.common.px2dp
import com.pelnemex.common.safeStartActivity
import app.account.util.AccountUtils
import app.login.LastLoginMethod
import app.login.LoginStateBus
import app.login.event.LoginEvent
import account.policy.PolicyTextHelper

/**
 * Reads the dimension as whole pixels and converts it to dp, so every layout value in this file is
 * held in dp; code that sizes a View turns it back into pixels with dp2px.
 */
private fun getDimensionSize(context: Context, id: Int): Int {
    return px2dp(context.resources.getDimensionPixelSize(id))
}

/**
 * On API 23 and later the color is read through ResourcesCompat.getColor; older releases use the plain
 * Resources.getColor.
 */
private fun getColor2(context: Context, id: Int): Int {
    return if (23 <= Build.VERSION.SDK_INT) {
        ResourcesCompat.getColor(context.resources, id, null)
    } else context.resources.getColor(id)
}

/**
 * Loads the drawable with a null theme, so no theme attributes are resolved for it.
 */
private fun getDrawable2(context: Context, id: Int): Drawable {
    return context.resources.getDrawable(id, null)
}


/**
 * 获取横屏的配置
 */
fun getLandscapeDefaultUIConfig(showPrivacyAffirm: Boolean = false, isOtherPhoneLogin: Boolean = false): AuthState {
    val application = AppContext.context

    // Every string shown on this screen is read from these resources rather than from application.
    val applicationForAndroidRes = AccountUtils.secondaryInstance.getSimplifiedChineseResources(application)

    // Switching to another phone always shows the back icon; otherwise the host config decides.
    val showBackBtn = if (isOtherPhoneLogin) true else AppContext.ConfigHolder.instance.showBackButton

    //页面左margin
    val pageMarginLeftRight = getDimensionSize(application, R.dimen.account_land_dp_1)
    //返回按钮上下padding
    val topPadding =
        getDimensionSize(application, R.dimen.account_land_dp_5)
    //页面上、右、下margin
    val pageMarginTopBottom =
        getDimensionSize(application, R.dimen.account_land_dp_6)
    //返回btn距离手机上边的距离
    val dY = getDimensionSize(application, R.dimen.account_land_dp_10)

    //隐私协议左右margin
    val privacyMarginLeftRight = getDimensionSize(application, R.dimen.account_land_dp_12)

    //返回按钮左右padding
    val backBtnPaddingLeftRight = getDimensionSize(application, R.dimen.account_land_dp_15)

    //返回按钮宽
    val backBtnWidth =
        getDimensionSize(application, R.dimen.account_land_dp_42)
    //返回按钮高
    val backBtnHeight =
        getDimensionSize(application, R.dimen.account_land_dp_29)
    //左边返回图标距离屏幕左的距离
    val leftMarginOfBackBtn =
        getDimensionSize(application, R.dimen.account_land_dp_24)

    // Top of the logo box; the logo's own margin, the custom slogan and the stock slogan offset
    // are all measured from here.
    val headerMarginTop = getDimensionSize(application, R.dimen.account_land_dp_22) +
            getDimensionSize(application, R.dimen.account_land_dp_92)

    //logo margin
    val logoMarginTop = headerMarginTop + getDimensionSize(application, R.dimen.account_land_dp_74)

    // Each later offset is built from the one before it (slogan, number, button, other-login
    // button, privacy, toast), so changing one dimension moves everything below it; the two
    // last-used tip offsets subtract so the tip sits just above its button.
    val sloganMarginTop = headerMarginTop + getDimensionSize(application, R.dimen.account_land_dp_277)

    //number margin
    val numberMarginTop = sloganMarginTop + getDimensionSize(
        application,
        R.dimen.account_land_dp_30
    )

    //登录按钮margin
    val buttonMarginTop = numberMarginTop + getDimensionSize(
        application,
        R.dimen.account_land_dp_44
    )

    //快速登录最近使用提示margin
    val quickLoginLastMarginTop = buttonMarginTop - getDimensionSize(
        application,
        R.dimen.account_land_dp_33
    )

    //其他登录方式按钮top
    val otherLoginBtnMarginTop =
        buttonMarginTop + getDimensionSize(application, R.dimen.account_land_dp_58)

    //其它登录方式最近使用提示margin
    val otherLoginLastMarginTop =
        otherLoginBtnMarginTop - getDimensionSize(
            application,
            R.dimen.account_land_dp_18
        )

    //隐私协议top
    val privacyMarginTop =
        otherLoginBtnMarginTop + getDimensionSize(
            application,
            R.dimen.account_land_dp_162
        )
    //隐私提示toast的y轴
    val permissionToastY =
        otherLoginBtnMarginTop + getDimensionSize(
            application,
            R.dimen.account_land_dp_130
        )

    val mainViewWidth = getDimensionSize(
        application,
        R.dimen.account_land_dp_80
    )
    val mainViewHeight = getDimensionSize(
        application,
        R.dimen.account_land_dp_112
    )
    //key按钮背景
    val buttonBg = getDrawable2(
        application,
        R.drawable.account_btn_land_selector
    )
    val buttonWidth = getDimensionSize(
        application,
        R.dimen.account_land_dp_311
    )
    val buttonHeight = getDimensionSize(
        application,
        R.dimen.account_land_dp_46
    )

    // An iconResId of 0 means no icon is configured, so the application icon is used instead.
    val logoSrc = if (AppContext.ConfigHolder.instance.iconResId == 0) {
        getDrawable2(application, application.applicationInfo.icon)
    } else {
        getDrawable2(application, AppContext.ConfigHolder.instance.iconResId)
    }

    //图片长宽比
    val logoRatio = if (logoSrc.intrinsicHeight > 0) logoSrc.intrinsicWidth.times(1F) / logoSrc.intrinsicHeight else 1F

    // The logo is fitted inside this box while keeping its aspect ratio; a logo with zero
    // intrinsic height is treated as ratio 1.
    var logoWidth = getDimensionSize(application, R.dimen.account_land_dp_159)
    var logoHeight = getDimensionSize(application,R.dimen.account_land_dp_60)
    //容器长宽比
    val targetRatio = logoWidth.times(1F) / logoHeight
    var containLogoOffsetY = 0;
    // Example with a 159x60 box (ratio 2.65): a logo of ratio 4 keeps width 159, height becomes
    // 159/4=39 and the offset (60-39)/2=10 centers it vertically; a logo of ratio 1 keeps height
    // 60, width becomes 60 and the offset stays 0.
    if(logoRatio > targetRatio) {
        containLogoOffsetY = (logoHeight - (logoWidth / logoRatio).toInt())/2;
        logoHeight = (logoWidth / logoRatio).toInt();
    }else{
        containLogoOffsetY = 0;
        logoWidth = (logoHeight * logoRatio).toInt();
    }

    val sloganTextSize = getDimensionSize(
        application,
        R.dimen.account_land_sp_14
    ).toFloat()

    // The visible slogan is this custom view; the builder's own slogan is hidden further down.
    val sloganView = TextViewAlign(application)
    sloganView.setGravity(Gravity.CENTER)
    sloganView.setTextColor(Color.parseColor("#2D2D33"))
    sloganView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sloganTextSize)
    //获取sloganview的宽度
    val width: Float
    // A titleResId of 0 hides the slogan and gives it zero width, so the logo-width branch below
    // is chosen.
    if(AppContext.ConfigHolder.instance.titleResId == 0) {
        sloganView.visibility = View.GONE
        width = 0F
    }else{
        sloganView.setText(applicationForAndroidRes.getString(AppContext.ConfigHolder.instance.titleResId))
        val paint: TextPaint = TextPaint()
        // The paint size is converted to pixels, so the measured width is in pixels and can be
        // compared with dp2px(logoWidth).
        paint.textSize = dp2px(sloganTextSize).toFloat()
        width = paint.measureText(sloganView.getText() as String)
    }
    //如果大于logo图标宽度，使用button宽度做约束
    var sloganRelativeLayoutParams: RelativeLayout.LayoutParams?
    if(width > dp2px(logoWidth)) {
        // Text wider than the logo is laid out across the full button width without justification;
        // otherwise the view matches the logo width and the text is justified.
        sloganView.setTextJustifyAlign(false)
        sloganRelativeLayoutParams = RelativeLayout.LayoutParams(
            dp2px(buttonWidth),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }else{
        sloganView.setTextJustifyAlign(true)
        sloganRelativeLayoutParams = RelativeLayout.LayoutParams(
                dp2px(logoWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    sloganRelativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
    // Subtracting the logo's centering offset keeps the slogan the same distance below the logo's
    // real bottom edge when the logo was shrunk vertically.
    sloganRelativeLayoutParams.setMargins(
            0, dp2px(logoMarginTop) - dp2px(containLogoOffsetY), 0, 0
    )
    sloganView.layoutParams = sloganRelativeLayoutParams

    // A plain ImageView serves as the back button and is handed to the builder as a custom view
    // with its own click handler.
    val imageButton = ImageView(application)
    imageButton.setImageResource(R.drawable.account_icon_back);
    imageButton.setScaleType(ImageView.ScaleType.FIT_XY)
    // The padding insets the icon inside the fixed back-button frame, and FIT_XY stretches it to
    // fill the space that remains.
    imageButton.setPadding(
        dp2px(backBtnPaddingLeftRight),
        dp2px(topPadding),
        dp2px(backBtnPaddingLeftRight),
        dp2px(topPadding)
    );
    val landBackIconRelativeLayoutParams =
        RelativeLayout.LayoutParams(
            dp2px(backBtnWidth),
            dp2px(backBtnHeight)
        )
    landBackIconRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    landBackIconRelativeLayoutParams.setMargins(
        dp2px(leftMarginOfBackBtn),
        dp2px(dY),
        0,
        0
    )
    imageButton.setLayoutParams(landBackIconRelativeLayoutParams)
    imageButton.visibility = if(showBackBtn) View.VISIBLE else View.GONE

    val privacyToastView = PrivacyToastView(application)

    /**
     * 隐私协议提示 toast
     */
    val privacyToast = Toast(application)
    //view对象
    privacyToast.view = privacyToastView

    // The x offset is taken from resources already in pixels, while y converts the dp value
    // permissionToastY, so both arguments end up in pixels.
    privacyToast.setGravity(
        Gravity.TOP or Gravity.START,
        application.resources.getDimensionPixelSize(R.dimen.account_land_dp_15),
        dp2px(permissionToastY)
    )
    //设置停留时长
    privacyToast.duration = Toast.LENGTH_LONG

    //快速登录按钮添加自定义控件
    val quickLoginLastTimeView = LastTimeTipView(application)

    val lastText = applicationForAndroidRes.getString(R.string.account_login_last_time)
    quickLoginLastTimeView.setLastTimeText(lastText)
    val quickLoginLastTimeViewParams =
        RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    quickLoginLastTimeViewParams.apply {
        addRule(RelativeLayout.CENTER_HORIZONTAL)
    }
    //根据上次的登录方式决定最近登录提示的位置和是否展示
    if (!isOtherPhoneLogin && LastLoginMethod.currentLoginMethod() == "quicklogin") {
        // The last login was one-key, so the tip sits above the one-key button.
        quickLoginLastTimeViewParams.setMargins(0, dp2px(quickLoginLastMarginTop), 0, 0)
        quickLoginLastTimeView.visibility = View.VISIBLE
    } else {
        // On the normal screen, any other enabled last method puts the tip above the other-login
        // button.
        if (!isOtherPhoneLogin && LastLoginMethod.isLoginMethodEnabled) {
            quickLoginLastTimeView.visibility = View.VISIBLE
            quickLoginLastTimeViewParams.setMargins(0, dp2px(otherLoginLastMarginTop), 0, 0)
        } else {
            // On the other-phone screen, only a previous code or password login shows the tip
            // above the other-login button; every remaining case hides it.
            if (isOtherPhoneLogin && (
                    LastLoginMethod.currentLoginMethod() == "verificationcode" || LastLoginMethod.currentLoginMethod() == "phonepassword")){
                quickLoginLastTimeViewParams.setMargins(0, dp2px(otherLoginLastMarginTop), 0, 0)
                quickLoginLastTimeView.visibility = View.VISIBLE
            }else{
                quickLoginLastTimeView.visibility = View.GONE
            }
        }
    }
    quickLoginLastTimeView.layoutParams = quickLoginLastTimeViewParams

    //其他登录方式自定义按钮
    val otherLoginBtn = TextView(application)
    // On the other-phone screen this button is relabeled, and its click handler below also adds
    // extra flags to the intent.
    if(isOtherPhoneLogin){
        otherLoginBtn.text = applicationForAndroidRes.getString(R.string.account_login_other_phone)
    }else {
        otherLoginBtn.text = applicationForAndroidRes.getString(R.string.account_other_login)
    }
    otherLoginBtn.gravity = Gravity.CENTER
    otherLoginBtn.setTextColor(Color.parseColor("#2D2D33"))
    otherLoginBtn.setTextSize(
        TypedValue.COMPLEX_UNIT_SP,
        getDimensionSize(
            application,
            R.dimen.account_land_sp_15
        ).toFloat()
    )
    otherLoginBtn.setBackgroundResource(R.drawable.account_btn_gray_land_selector)
    val otherLoginBtnParams = RelativeLayout.LayoutParams(
        dp2px(buttonWidth),
        dp2px(buttonHeight)
    )
    otherLoginBtnParams.apply {
        addRule(RelativeLayout.CENTER_HORIZONTAL)
        // The size matches the one-key button, so the two buttons stack as equal rows.
        setMargins(0, dp2px(otherLoginBtnMarginTop), 0, 0)

    }
    otherLoginBtn.layoutParams = otherLoginBtnParams

    val builder = AuthState.Builder()
    builder.fullScreen = true
    // A back-icon click posts an in-progress quick-login state to LoginStateBus and cancels the
    // privacy toast if it is still showing.
    builder.addCustomView(
        imageButton,
        true,
        { context, view ->
            LoginStateBus.postLoginState(LoginEvent.InProgress("quicklogin"))
            //横屏时
            privacyToast.cancel()
        })
    // The builder's back icon follows the same flag that set the custom icon's visibility above.
    builder.showBackIcon = showBackBtn
    // Shifts the logo down by the centering offset computed above so it sits in the middle of its
    // box.
    builder.logoMarginTop = headerMarginTop + containLogoOffsetY
    builder.logoDrawable = logoSrc
    // These are the fitted sizes from the ratio step, still in dp.
    builder.widthLogo = logoWidth
    builder.heightLogo = logoHeight
    // The slogan view is positioned by its own layout params and has an empty click handler.
    builder.addCustomView(
        sloganView,
        false,
        { _, _ -> }
    )
    builder.sloganMarginTop = sloganMarginTop
    builder.sloganTextSize = getDimensionSize(
        application,
        R.dimen.account_land_sp_20
    )
    // The stock slogan stays hidden; sloganMarginTop still matters because the number and
    // everything below it are measured from it.
    builder.sloganHidden = true
    builder.sloganTextColor = Color.parseColor("#2D2D33")
    builder.numberMarginTop = numberMarginTop
    builder.numberHidden = false
    builder.numberTextSize = getDimensionSize(
        application,
        R.dimen.account_land_sp_12
    )
    builder.numberColor = Color.parseColor("#8C8B99")
    builder.buttonMarginTop = buttonMarginTop
    builder.buttonTextSize = getDimensionSize(
        application,
        R.dimen.account_land_sp_15
    )
    builder.buttonText = applicationForAndroidRes.getString(R.string.account_one_key_login_text)
    builder.widthButton = buttonWidth
    builder.buttonTextColor = Color.WHITE
    builder.heightButton = buttonHeight
    builder.buttonBackground = buttonBg
    // The last-used tip is display-only and has an empty click handler.
    builder.addCustomView(
        quickLoginLastTimeView,
        false,
        { _2, _3 ->})
    builder.addCustomView(
        otherLoginBtn,
        false,
        { context, view ->
            //横屏时
            privacyToast.cancel()
            // Builds an explicit intent naming AccountHostActivity inside the caller's own
            // package.
            val intent = Intent()
            val componentName = ComponentName(context.packageName, context.packageName+".AccountHostActivity")
            intent.component = componentName
            //换其他手机号登录时传入登录页面的状态值
            if(isOtherPhoneLogin){
                intent.putExtra(
                        "extra_method",
                        "extra_privacy_affirm"
                )
                intent.putExtra(
                        "extra_other_phone_login",
                        true
                )
            }
            context.safeStartActivity(intent);
        })
    builder.privacyHint = false
    // The top, right and bottom margins share one value; the left margin uses its own dimension.
    builder.marginTop = pageMarginTopBottom
    builder.marginRight = pageMarginTopBottom
    builder.marginLeft = pageMarginLeftRight
    builder.marginBottom = pageMarginTopBottom
    builder.privacyMarginLeft = privacyMarginLeftRight
    builder.privacyMarginRight = privacyMarginLeftRight
    builder.checkBoxUnCheckIcon = getDrawable2(application,R.drawable.account__checkbox_unselect)
    builder.checkBoxCheckedIcon = getDrawable2(application,R.drawable.account__checkbox_selected)
    builder.privacyMarginTop = privacyMarginTop
    builder.privacyState = true
    builder.immersive = true
    // The privacy checkbox starts checked only when the caller passes showPrivacyAffirm.
    builder.privacyChecked = showPrivacyAffirm
    builder.checkBoxVisible = true
    // Both custom click handlers cancel this same toast instance.
    builder.toast = privacyToast
    builder.privacyTextVisible = true
    builder.privacyTextSize = getDimensionSize(
            application,
            R.dimen.account_land_sp_10
    )
    builder.privacyBaseColor = Color.parseColor("#8C8B99")
    builder.privacyLinkColor = getColor2(
            application,
            R.color.account_text_color_privacy
    )
    val termsName = applicationForAndroidRes.getString(R.string.account_service_terms)
    val termsUrl = PolicyTextHelper.termsUrl
    // Terms are set only when both the label and the URL are non-blank; otherwise both are cleared
    // together, so a label is never set without its link.
    if (termsName.isNotBlank() && termsUrl.isNotBlank()) {
        builder.termsName = termsName
        builder.termsUrl = termsUrl
    } else {
        builder.termsUrl = ""
        builder.termsName = ""
    }
    val privacyName = applicationForAndroidRes.getString(R.string.account_privacy_policy)
    val privacyUrl = PolicyTextHelper.privacyUrl
    // The privacy policy follows the same rule as the terms.
    if (privacyName.isNotBlank() && privacyUrl.isNotBlank()) {
        builder.privacyName = privacyName
        builder.privacyUrl = privacyUrl
    } else {
        builder.privacyUrl = ""
        builder.privacyName = ""
    }
    builder.autoDismiss = false
    val privacyTextStart = applicationForAndroidRes.getString(R.string.account_agree_and_read)
    val privacyAnd = applicationForAndroidRes.getString(R.string.account_privacy_and)
    builder.privacyTextStart = privacyTextStart
    // Items are joined with the Chinese enumeration comma, and the last separator and trailing
    // text are left empty.
    builder.privacySeparator = "、"
    builder.privacyAnd = privacyAnd
    builder.privacyLastSeparator = ""
    builder.privacyTextEnd = ""
    // Each call builds fresh views, a new toast and a new AuthState.
    return AuthState(builder)
}
