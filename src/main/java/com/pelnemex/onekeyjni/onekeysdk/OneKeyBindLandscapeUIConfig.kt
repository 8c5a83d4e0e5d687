/*
 * Builds the AuthState for the landscape phone-binding screen. It lays out custom views (back
 * arrow, close icon, title, subtitle and an "other phone" button) and sets the number, slogan,
 * one-key button and privacy-area fields on AuthState.Builder. Vertical positions form one chain
 * of dp offsets, so moving one element shifts every element after it. A single Toast holding a
 * PrivacyToastView is shared by the builder as the privacy toast and by each clickable custom
 * view, which cancels it. The "other phone" button opens a separate binding activity with the
 * given user id and token.
 */
package com.pelnemex.onekeyjni.onekeysdk

import app.account.util.AccountUtils
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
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
 * lockPhone also travels to the binding activity as extra_force. The returned state is only
 * configuration; no view is shown here.
 */
fun getBindingLandscapeDefaultUIConfig(userId: String, token: String, lockPhone: Boolean = false, showCloseButton: Boolean = false): AuthState {
    val context = AppContext.context
    val simplifiedChineseResources = AccountUtils.secondaryInstance.getSimplifiedChineseResources(context)
    // The close icon shows only when the caller asks for it and the phone is not locked, so
    // lockPhone = true always hides it.
    val closeButtonVisible = showCloseButton && !lockPhone

    // 定义一些公共的尺寸
    val s5 = context.getDimensionSize(R.dimen.account_land_dp_5)
    // These values are dp, not px: getDimensionSize converts the pixel size back to dp. Each
    // view's layout params wrap them in dp2px, while builder fields receive them unconverted.
    val s1 = context.getDimensionSize(R.dimen.account_land_dp_1)
    val s15 = context.getDimensionSize(R.dimen.account_land_dp_15)
    val s4 = context.getDimensionSize(R.dimen.account_land_dp_4)
    val s6 = context.getDimensionSize(R.dimen.account_land_dp_6)
    val s12 = context.getDimensionSize(R.dimen.account_land_dp_12)
    val s8 = context.getDimensionSize(R.dimen.account_land_dp_8)
    var contentHeightPx = dp2px(context.getDimensionSize(R.dimen.account_land_dp_720))

    // Adds 25 dp, converted to px, to the content height before it is compared against the screen.
    contentHeightPx += dp2px(25)
    // 内容高度超出可用屏幕高度的部分（dp），未超出则为0
    var heightPx = contentHeightPx - (getScreenHeight() - StatusBarUtils.getStatusBarHeight(context) - getNavigationBarHeight(context))
    if (heightPx > 0) {
        heightPx = px2dp(heightPx)
    } else {
        heightPx = 0;
    }
    val s10 = context.getDimensionSize(R.dimen.account_land_dp_10)
    // Title and subtitle offsets ignore heightPx, so they stay fixed on short screens.
    val titleMarginTop = context.getDimensionSize(R.dimen.account_land_dp_22) + context.getDimensionSize(R.dimen.account_land_dp_92)

    val subTitleMarginTop = context.getDimensionSize(R.dimen.account_land_dp_36) + titleMarginTop

    // Only this offset subtracts the overflow, and each following offset adds to it, so the
    // number, slogan, button, "other phone" view and toast all move up together. With dimens of
    // 22, 92 and 136 dp and no overflow this is 250 dp; a 105 dp overflow gives 145 dp.
    val onePhoneBtnMarginTop = titleMarginTop - heightPx + context.getDimensionSize(R.dimen.account_land_dp_136)

    val otherPhoneBtnMarginTop = context.getDimensionSize(R.dimen.account_land_dp_30) + onePhoneBtnMarginTop

    val sdkBindBtnMarginTop = context.getDimensionSize(R.dimen.account_land_dp_44) + otherPhoneBtnMarginTop

    // Despite its name, this is the top margin of tvOtherPhone. It places that view below the
    // one-key button.
    val privacyMarginBottom = context.getDimensionSize(R.dimen.account_land_dp_58) + sdkBindBtnMarginTop

    // Toast y offset, continuing the chain 130 dp past the "other phone" button.
    val toastYOffset = context.getDimensionSize(R.dimen.account_land_dp_130) + privacyMarginBottom

    val publicPrivacyHeight = context.getDimensionSize(R.dimen.account_land_dp_80)
    // Drawables are loaded once and handed to the builder as-is.
    val loginBtnDrawable = context.getDrawable2(R.drawable.account_btn_land_selector)
    val checkBoxDrawableUnselect = context.getDrawable2(R.drawable.account__checkbox_unselect)
    val checkBoxDrawableSelected = context.getDrawable2(R.drawable.account__checkbox_selected)

    val privacyDialogWidth = context.getDimensionSize(R.dimen.account_land_dp_311)
    val buttonHeight = context.getDimensionSize(R.dimen.account_land_dp_46)

    val titleSize = context.getDimensionSize(R.dimen.account_land_sp_26).toFloat()
    val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#2D2D33"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize)
        text = simplifiedChineseResources.getString(R.string.account_center_binding_phone)

        typeface = Typeface.DEFAULT_BOLD

        // Width matches the button width, so centered text wraps inside the same column as the
        // buttons.
        layoutParams = RelativeLayout.LayoutParams(
            dp2px(privacyDialogWidth),
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            setMargins(0, dp2px(titleMarginTop), 0, 0)
        }
    }

    val subTitleSize = context.getDimensionSize(R.dimen.account_land_sp_12).toFloat()
    val subTextView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#8C8B99"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, subTitleSize)
        text = simplifiedChineseResources.getString(R.string.account_center_bindPhoneSubtitle)


        layoutParams = RelativeLayout.LayoutParams(
            dp2px(privacyDialogWidth),
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            setMargins(0, dp2px(subTitleMarginTop), 0, 0)
        }
    }


    // 构建自定义 UI 控件
    val btnAction = ImageView(context).apply {
        setImageResource(R.drawable.account_icon_back)
        setPadding(dp2px(s15), dp2px(s5), dp2px(s15), dp2px(s5))
        scaleType = ImageView.ScaleType.FIT_XY
        layoutParams = RelativeLayout.LayoutParams(
            dp2px(context.getDimensionSize(R.dimen.account_land_dp_42)),
            dp2px(context.getDimensionSize(R.dimen.account_land_dp_29))
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_START)
            setMargins(dp2px(s8), dp2px(s10), 0, 0)
        }
    }

    val btnClose = ImageView(context).apply {
        setImageResource(R.drawable.account_icon_close)
        setPadding(dp2px(s5), dp2px(s4), dp2px(s5), dp2px(s4))
        layoutParams = RelativeLayout.LayoutParams(
            dp2px(context.getDimensionSize(R.dimen.account_land_dp_42)),
            dp2px(context.getDimensionSize(R.dimen.account_land_dp_29))
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            setMargins(0, dp2px(s10), dp2px(s8), 0)
        }
        // GONE removes the icon from layout instead of leaving an empty slot.
        setVisibility(if (closeButtonVisible) View.VISIBLE else View.GONE)
    }

    val tvOtherPhone = TextView(context).apply {
        text = simplifiedChineseResources.getString(R.string.account_center_bind_phone_other)
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#2D2D33"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getDimensionSize(R.dimen.account_land_sp_15).toFloat())
        setBackgroundResource(R.drawable.account_btn_gray_land_selector)
        layoutParams = RelativeLayout.LayoutParams(
            dp2px(privacyDialogWidth),
            dp2px(buttonHeight)
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            setMargins(0, dp2px(privacyMarginBottom), 0, 0)
        }
    }


    val toast = Toast(context)
    val mPrivacyToastView = PrivacyToastView(context)
    toast.view = mPrivacyToastView // 添加视图
    // The x offset is a raw pixel size, while the y offset goes through dp2px from the dp chain.
    toast.setGravity(Gravity.START or Gravity.TOP, context.resources.getDimensionPixelSize(R.dimen.account_land_dp_15), dp2px(toastYOffset)) // 定位到左上方
    toast.duration = Toast.LENGTH_LONG // 显示时间

    return AuthState(AuthState.Builder().apply {
        // --- 1. 基础全局设置 ---
        hideNavigation = true

        // --- 2. 自定义控件 ---
        addRefToPre(btnAction, true) { _, _ ->
            toast.cancel()
        }

        // Besides closing the toast, this posts true on the "account_confirm_login" channel for
        // any observer of that key.
        addRefToPre(btnClose, true) { _, _ ->
            LiveEventBus.get().with("account_confirm_login").postValue(true)
            toast.cancel()
        }

        isFullScreen = true
        statusBarUsingBlackFont = true

        // Title and subtitle get empty click handlers.
        addRefToPre(textView, false) { _, _ -> }
        addRefToPre(subTextView, false) { _, _ -> }

        // --- 3. 号码、提示语与一键绑定按钮 ---
        numberOffsetY = onePhoneBtnMarginTop
        numberTextSize = context.getDimensionSize(R.dimen.account_land_sp_20)
        numberBold = true
        numberColor = Color.parseColor("#2D2D33")
        sloganOffsetY = otherPhoneBtnMarginTop
        sloganBold = false
        sloganTextSize = context.getDimensionSize(R.dimen.account_land_sp_12)
        sloganColor = Color.parseColor("#8C8B99")
        loginButtonOffsetY = sdkBindBtnMarginTop
        loginButtonTextSize = context.getDimensionSize(R.dimen.account_land_sp_15)
        loginButtonText = simplifiedChineseResources.getString(R.string.account_center_bind_phone_onekey)
        loginButtonWidth = privacyDialogWidth
        loginButtonTextColor = Color.WHITE
        loginButtonHeight = buttonHeight
        loginButtonBackground = loginBtnDrawable

        // The toast is cancelled first so it does not stay over the binding activity.
        addRefToPre(tvOtherPhone, false) { _, _ ->
            toast.cancel()
            //添加绑定手机号路由
            val intent = Intent().apply {
                // The target activity is named by class string within this app's package, so the
                // name must keep matching that activity.
                setComponent(ComponentName(context.packageName, "com.dratalor.accountui.ui.activity.AccountBinderActivity"))
                putExtra("extra_user_id", userId)
                putExtra("extra_token", token)
                // lockPhone is forwarded as the force flag, and the scene is fixed to binding.
                putExtra("extra_force", lockPhone)
                putExtra("extra_scene", SceneApi.Scene.SCENE_BIND)
                putExtra("extra_from", false)
            }
            // Starts through safeStartActivity rather than startActivity.
            context.safeStartActivity(intent)
        }

        // --- 4. 隐私协议配置 ---
        needClosePrivacyToast = false
        checkBoxMarginLeft = s6
        checkBoxMarginRight = s6
        checkBoxMarginTop = s1
        checkBoxMarginBottom = s6
        privacyTextMarginLeft = s12
        privacyTextMarginRight = s12
        privacyTextMarginTop = 0
        privacyTextMarginBottom = s6
        privacyCheckDrawable = checkBoxDrawableUnselect
        // The selected state uses the selected checkbox drawable, checkBoxDrawableSelected.
        privacyCheckSelectedDrawable = checkBoxDrawableSelected
        privacyContainerHeight = publicPrivacyHeight
        privacyLeftRightCenter = true
        privacyMarginLeft = context.getDimensionSize(R.dimen.account_land_dp_25)
        privacyTextUsingCenter = false
        isShowCheckBox = true
        // The same Toast instance the custom views cancel, so any of their clicks hides it.
        privacyToast = toast
        privateProtocolShowToast = true
        privacyLinkTextSizeSp = context.getDimensionSize(R.dimen.account_land_sp_10)
        privacyOperatorNormalTextColor = Color.parseColor("#8C8B99")
        privacyOperatorHighlightTextColor = context.getColor2(R.color.account_text_color_privacy)

        // --- 5. 其他全局参数 ---
        autoClosePrivacyToast = false
        privacyOperatorText = simplifiedChineseResources.getString(R.string.account_agree_and_read)
        // These fields are set to empty strings, so this configuration supplies no text for them.
        privacyOperatorTextLeft = ""
        auth0SliderText = ""
        auth0BottomText = ""
        auth0BottomTextLink = ""
    })
}


/**
 * Loads the drawable with a null theme, so theme attributes in it are not resolved against the
 * context's theme.
 */
@SuppressLint("UseCompatLoadingForDrawables")
private fun Context.getDrawable2(resId: Int): Drawable {
    val drawable = resources.getDrawable(resId, null)
    return drawable
}


/**
 * Returns dp, not px: the resource's pixel size is passed through px2dp. Callers must pass the
 * result through dp2px again before using it as a view size.
 */
private fun Context.getDimensionSize(resId: Int): Int {
    return px2dp(resources.getDimensionPixelSize(resId))
}


/**
 * Returns a packed color int, used here for the privacy highlight text color.
 */
private fun Context.getColor2(colorId: Int): Int {
    // On API 23 and above the color is read through ResourcesCompat.getColor. Older versions fall back to the
    // deprecated Resources.getColor.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ResourcesCompat.getColor(resources, colorId, null)
    } else {
        resources.getColor(colorId)
    }
}
