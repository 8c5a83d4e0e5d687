/*
 * Binding adapters that let layout XML set state on framework and app views through custom
 * attributes. Data Binding calls each static adapter with the bound value whenever its expression
 * changes, and the adapters share no state.
 */
package com.melvovan.picwish.lib.base.binding

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.lib.base.view.LoginEditTextView
import com.melvovan.picwish.lib.base.view.MaterialProgressButton
import com.melvovan.picwish.lib.common.view.CheckableImageView

object CustomBindAdapter {

    @JvmStatic
    @BindingAdapter(value = ["isViewEnable"], requireAll = false)
    fun setViewEnable(view: View, enable: Boolean = false) {
        view.isEnabled = enable
    }

    @JvmStatic
    @BindingAdapter(value = ["btnText"], requireAll = false)
    fun setProgressButtonText(button: MaterialProgressButton, btnText: String) {
        button.buttonText = btnText
    }

    @JvmStatic
    @BindingAdapter(value = ["isCheck", "isEnable"], requireAll = false)
    fun setCheckableImageViewCheckState(
        checkableImageView: CheckableImageView,
        isChecked: Boolean,
        isEnable: Boolean
    ) {
        checkableImageView.isChecked = isChecked
        checkableImageView.isEnabled = isEnable
    }

    @JvmStatic
    @BindingAdapter(value = ["tipText", "isStickyTips"], requireAll = false)
    fun setLoginEditTextParams(
        textView: LoginEditTextView,
        tipText: String,
        isStickyTips: Boolean = false
    ) {
        textView.tipsText = tipText
        textView.stickyTips = isStickyTips
    }

    @JvmStatic
    @BindingAdapter(value = ["bgResId"], requireAll = false)
    fun setAppCompatTextViewBackground(
        textView: AppCompatTextView,
        drawable: Drawable
    ) {
        textView.background = drawable
    }

    @JvmStatic
    @BindingAdapter(value = ["topMargin"], requireAll = false)
    fun setViewMargins(view: View, topMargin: Int) {
        // The view's layout params must be MarginLayoutParams or this cast throws. The dp value is
        // scaled by system density and rounded, e.g. 16 at density 2.75 gives 44 + 0.5 = 44.5,
        // stored as 44.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = Resources.getSystem().displayMetrics.density.times(topMargin)
            .plus(0.5f).toInt()
    }

    @JvmStatic
    @BindingAdapter(value = ["imageResId"], requireAll = false)
    fun setImageViewResource(imageView: ImageView, resId: Int) {
        // The placeholder drawable shows until Glide finishes loading the resource into the view.
        Glide.with(imageView).load(resId).placeholder(R.drawable.shape_default_image)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["shimmerStart"])
    fun checkChange(shimmerLayout: ShimmerFrameLayout, shouldStart: Boolean) {
        if (shouldStart) {
            shimmerLayout.startShimmer()
        } else {
            shimmerLayout.stopShimmer()
        }
    }
}
