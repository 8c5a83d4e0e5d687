/*
 * Shows a full-screen promotion dialog built from the VIP config: a title, an image loaded by
 * Glide, a blurred backdrop of the activity content, and an optional countdown. Image size is set
 * twice: first from a fixed ratio, then from the loaded bitmap. The countdown runs in a
 * PromotionCountdown, which reads this dialog's binding on each tick and closes the dialog at the
 * end. onDestroy cancels that timer. Every dismissal posts a SubscribeEvent. The status bar is
 * tinted while the dialog is shown and reset when it is destroyed.
 */
package app.vip.promotion

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.melvovan.picwish.module.vip.R
import com.melvovan.picwish.module.vip.databinding.VipPromotionDialogBinding
import app.support.CommonUtils
import app.ui.input.setVisible
import app.utils.AppHelper.setTransparentSystemBars
import app.vip.VipManager
import app.vip.event.SubscribeEvent
import eightbitlab.com.blurview.RenderScriptBlur
import statusbar.StatusBarHelper
import ui.base.BaseDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.TimeZone

class VipPromotionDialog : BaseDialogFragment<VipPromotionDialogBinding>(VipPromotionDialogBinding::inflate), View.OnClickListener {

    private var openFromVip: Boolean = false

    private var countDownTimer: CountDownTimer? = null

    fun requireBinding(): VipPromotionDialogBinding = binding

    override fun setupViews(savedInstanceState: Bundle?) {
        // With no config, the dialog closes at once and no view is set up.
        val promotion = VipManager.getInstance().vipConfig ?: run {
            dismissAllowingStateLoss()
            return
        }
        openFromVip = arguments?.getBoolean("isOpenFromVip") ?: false

        val title = promotion.title
        if (title.isNullOrEmpty()) {
            binding.titleTv.setVisible(false)
        } else {
            binding.titleTv.setVisible(true)
            binding.titleTv.text = title
        }

        // Gives the image a height from a fixed 933 by 1115 ratio before the bitmap arrives, so
        // the layout does not jump while it loads.
        resizeImage(933, 1115)
        Glide.with(this).asBitmap()
            .load(promotion.imageUrlDefault)
            .into(object : BitmapImageViewTarget(binding.image) {
                override fun setResource(resource: Bitmap?) {
                    super.setResource(resource)
                    // A null bitmap keeps the earlier size. A real one resizes the view to its own
                    // ratio.
                    resource ?: return
                    resizeImage(resource.width, resource.height)
                }
            })

        // Sends image and close clicks through the binding to onClick.
        binding.setClickListener(this)
        setTransparentSystemBars(this)
        activity?.let {
            StatusBarHelper.setLightStatusBar(it)
        }

        // Blurs the activity's content view behind the dialog, using its background to clear each
        // frame.
        activity?.window?.decorView?.let {
            val rootView = it.findViewById<View>(android.R.id.content) as ViewGroup
            val blurView = binding.blurView
            blurView.setupWith(rootView)
                .setFrameClearDrawable(rootView.background)
                .setBlurAlgorithm(RenderScriptBlur(requireContext()))
                .setBlurRadius(8f)
        }

        if (promotion.countdownSwitch == 1) {
            // Config times are in seconds and are converted to milliseconds here.
            val startTime = promotion.startTime * 1000
            val endTime = promotion.endTime * 1000
            // Current time with the default zone's raw offset added. Daylight saving is not
            // included.
            val executeTime = System.currentTimeMillis() + TimeZone.getDefault().rawOffset
            var showTime = startTime
            // Steps forward from startTime in 3-day blocks until the first boundary not before
            // now. For example, with a start 4 days ago the next boundary is at day 6, so 2 days
            // are shown.
            while (showTime < executeTime) {
                showTime += 3 * 24 * 60 * 60 * 1000
            }
            // The countdown never runs past the promotion's endTime.
            if (showTime > endTime) {
                showTime = endTime
            }

            val countDownTime = showTime - executeTime
            countDownTimer = PromotionCountdown(this, countDownTime)
            countDownTimer?.start()
        } else {
            binding.timeLayout.setVisible(false)
        }
    }

    override fun configureDialog() {
        super.configureDialog()
        dialog?.window?.setWindowAnimations(com.melvovan.picwish.lib.base.R.style.Animation_Promotion)
    }

    /**
     * Width is the screen width minus 24dp on each side, rounded. Height keeps the bitmap ratio
     * using integer division. For example, a 1080px screen at density 3 gives 936 wide, and a 933
     * by 1115 image gives 1118 high.
     */
    fun resizeImage(bitWidth: Int, bitHeight: Int) {
        val screenWidth = CommonUtils.getScreenWidth()
        val padding = (24 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val width = screenWidth - padding * 2
        val height = width * bitHeight / bitWidth

        val layoutParams = binding.image.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        binding.image.layoutParams = layoutParams
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image -> {
                // Tapping the image opens the VIP screen only when the dialog was not opened from
                // it. Either way the dialog then closes.
                if (!openFromVip) {
                    ARouter.getInstance().build("/vip/VipActivity").navigation(requireContext())
                }
                dismissAllowingStateLoss()
            }

            R.id.closeIv -> dismissAllowingStateLoss()
        }
    }

    /**
     * The event is posted on every dismissal, whichever path closed the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        LiveEventBus.get<SubscribeEvent>(SubscribeEvent::class.java.name)
            .post(SubscribeEvent())

        super.onDismiss(dialog)
    }

    override fun getTheme(): Int {
        return android.R.style.Theme_Light_NoTitleBar_Fullscreen
    }

    /**
     * Cancelling first stops PromotionCountdown from writing to the binding after the dialog is
     * gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()

        activity?.let {
            StatusBarHelper.setDarkStatusBar(it)
        }

        // reset the background color.
        activity?.window?.let { window ->
            window.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
            }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once at the first layout, then removes itself. If the root starts below the top of
        // the screen, the status bar gets the base library's color7F000000, or black when there is
        // no context.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val location = intArrayOf(0, 0)
                binding.root.getLocationOnScreen(location)
                if (location[1] > 0) {
                    // set the background of status bar
                    activity?.window?.let { window ->
                        window.run {
                            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            statusBarColor = context?.let {
                                ContextCompat.getColor(it, com.melvovan.picwish.lib.base.R.color.color7F000000)
                            } ?: Color.BLACK
                        }
                    }
                }

                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // resize dialog
        dialog?.window?.attributes?.let {
            it.width = CommonUtils.getScreenWidth()
            it.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }
}
