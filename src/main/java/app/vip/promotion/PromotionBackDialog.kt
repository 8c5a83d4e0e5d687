/*
 * A full-screen promotional offer dialog driven by the VIP config held in VipManager. setupViews
 * reads that config once, fills the title and banner image, and blurs the activity behind it. When
 * enabled, it also starts a PromotionCountDown that writes into this dialog's binding and
 * dismisses it at zero. Clicks go to the PaymentListener for purchases and agreement links, or to
 * the CloseListener when the user backs out; both are nullable, and a missing one drops its
 * events. onViewCreated tints the host activity's status bar, and onDestroy restores it and
 * cancels the timer.
 */
package app.vip.promotion

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.support.CommonUtils
import app.ui.input.setVisible
import app.utils.AppHelper
import app.vip.VipManager
import com.bumptech.glide.Glide
import eightbitlab.com.blurview.RenderScriptBlur
import com.melvovan.picwish.lib.base.R as BaseR
import com.melvovan.picwish.module.vip.R
import com.melvovan.picwish.module.vip.databinding.VipPromotionBackDialogBinding
import statusbar.StatusBarHelper
import ui.base.BaseDialogFragment
import java.util.TimeZone
import com.bumptech.glide.request.target.BitmapImageViewTarget

class PromotionBackDialog : BaseDialogFragment<VipPromotionBackDialogBinding>(VipPromotionBackDialogBinding::inflate), View.OnClickListener {
    /**
     * Held so onDestroy can cancel it; otherwise the timer would keep updating the binding after
     * the dialog is gone.
     */
    private var countDownTimer: PromotionCountDown? = null
    var closeListener: CloseListener? = null
    var listener: PaymentListener? = null
    override fun getTheme(): Int {
        return android.R.style.Theme_Light_NoTitleBar_Fullscreen
    }

    override fun configureDialog() {
        super.configureDialog()
        dialog?.window?.setWindowAnimations(BaseR.style.Animation_Promotion)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val config = VipManager.getInstance().vipConfig
        // Without a config nothing can be shown, so the caller is told the dialog closed and it
        // dismisses at once.
        if (config == null) {
            closeListener?.onClose()
            dismissAllowingStateLoss()
            return
        }
        if (config.title.isNullOrEmpty()) {
            binding.titleTv.setVisible(false)
        } else {
            binding.titleTv.setVisible(true)
            binding.titleTv.text = config.title
        }
        // Reserves space at a 1020:951 aspect ratio until the real bitmap arrives; the frame is
        // then resized to the bitmap's own ratio.
        updateImageSize(1020, 951)
        val requestBuilder = Glide.with(this).asBitmap().load(config.imageUrlBack)
        requestBuilder.into(object : BitmapImageViewTarget(binding.image) {
            override fun setResource(resource: Bitmap?) {
                // Glide passes null when a load starts, fails or is cleared.
                resource ?: return super.setResource(null)
                val bitmap = resource as Bitmap
                super.setResource(bitmap)
                updateImageSize(bitmap.width, bitmap.height)
            }
        })
        binding.setClickListener(this)
        AppHelper.setTransparentSystemBars(this)
        activity?.let { StatusBarHelper.setLightStatusBar(it) }
        // Blur the activity content behind the dialog
        activity?.window?.decorView?.let {
            // The blur source is the activity's content view, and its background clears each frame
            // before drawing.
            val rootView: ViewGroup = it.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)!!
            val windowBackground = rootView.background
            binding.blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(RenderScriptBlur(requireContext()))
                .setBlurRadius(8f)
        }

        if (config.countdownSwitch == 1) {
            // The current time is shifted by the default zone's standard offset, which excludes
            // daylight saving. The config times are in seconds and are multiplied into
            // milliseconds to match.
            val timeOffset = (TimeZone.getDefault().rawOffset).toLong()
            val startLong = config.startTime * 1000
            val endLong = config.endTime * 1000
            val nowLong = System.currentTimeMillis() + timeOffset
            var countDownLong = endLong
            // The countdown restarts every three days from the start time, capped at the end time
            var index = 0L
            // Walks from the start in 3-day steps to the first boundary not before now. Example:
            // start at day 0 and now at day 4 gives boundaries 0, 3 and 6, so k is day 6, and if
            // that is within the end time, two days remain. If k passes the end, the end time is
            // the target. If now is before the start, index stays 0 and the target is the start
            // itself.
            while (startLong + (index * 3 * 24 * 3600000) < nowLong) {
                index += 1
            }
            val k = startLong + (index * 3 * 24 * 3600000)
            if (k <= endLong) {
                countDownLong = k
            }
            // Passes the milliseconds left until the chosen target; the timer ticks once a second.
            countDownTimer = PromotionCountDown(this, countDownLong - nowLong)
            countDownTimer?.start()
        } else {
            binding.timeLayout.setVisible(false)
        }
    }

    private fun updateImageSize(imageWidth: Int, imageHeight: Int) {
        // The frame fills the screen width minus 24dp per side, and its height keeps the image
        // ratio using integer division. Example: a 1080px screen at density 3 gives 1080 - 2*72 =
        // 936, and the default 1020x951 ratio gives a height of 872. imageWidth must be nonzero.
        val maxWidth = CommonUtils.getScreenWidth() - ((24 * Resources.getSystem().displayMetrics.density) + 0.5f).toInt() * 2
        val imageH = maxWidth * imageHeight / imageWidth
        val params = binding.imageFrame.layoutParams

        params.width = maxWidth
        params.height = imageH
        binding.imageFrame.layoutParams = params
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backView -> {
                dismissAllowingStateLoss()
                closeListener?.onClose()
            }

            R.id.payBtn -> {
                val config = VipManager.getInstance().vipConfig
                val goods = if (config != null) {
                    AppHelper.findMatchingGoodsId(config)
                } else null
                // With no matching product id, the dialog just closes, without calling
                // closeListener.
                if (goods.isNullOrEmpty()) {
                    dismissAllowingStateLoss()
                } else {
                    // The listener receives this dialog and decides when to dismiss it.
                    listener?.onPayClick(this, goods)
                }
            }

            R.id.renewAgreementTv -> {
                listener?.onAgreementClick(true)
            }

            R.id.vipProtocolTv -> {
                listener?.onAgreementClick(false)
            }
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        activity?.let { StatusBarHelper.setDarkStatusBar(it) }
        // Undoes the status bar tint applied in onGlobalLayout by making the activity's status bar
        // transparent again.
        activity?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val location = IntArray(2)
                binding.root.getLocationOnScreen(location)
                // A positive top means the dialog content starts below the status bar. The
                // activity's status bar is then tinted with the color7F000000 resource, or with
                // black if the window has no context.
                if (location[1] > 0) {
                    activity?.window?.let { window ->
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = window.context?.let { ContextCompat.getColor(it, BaseR.color.color7F000000) } ?: Color.BLACK
                    }
                }
                // Removed after the first layout, so the check runs only once.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        dialog?.window?.attributes?.run {
            // Covers the full screen width and height so the blur and image layout span the whole
            // display.
            width = CommonUtils.getScreenWidth()
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }


}
