/*
 * Base dialog fragment with a fixed theme and window animation that lets subclasses blur the
 * activity's content behind a BlurView. After the view is created, it sizes the dialog window to
 * the screen width and full height. A one-time layout listener tints the status bar when the root
 * sits below the top of the screen, and onDestroy sets the status bar back to transparent.
 */
package ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.melvovan.picwish.lib.base.R

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

import app.support.CommonUtils
import statusbar.StatusBarHelper
import ui.base.BaseDialogFragment

abstract class BlurDialog<V : ViewDataBinding>(
    inflate: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> V,
) : BaseDialogFragment<V>(inflate) {
    final override fun getTheme(): Int = R.style.BaseDialog

    final override fun configureDialog() {
        super.configureDialog()
        dialog?.window?.setWindowAnimations(R.style.Animation_Promotion)
    }

    fun applyBlur(blurView: BlurView) {
        // Does nothing when there is no activity. The blur source is the activity's content
        // container, and its background clears each frame.
        val decorView = activity?.window?.decorView ?: return
        val windowBackground = decorView.findViewById<View>(android.R.id.content) as ViewGroup
        blurView.setupWith(windowBackground)
            .setFrameClearDrawable(windowBackground.background)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(8f)
    }

    final override fun onDestroy() {
        // This runs before super.onDestroy and is skipped when the fragment has no activity.
        activity?.let { StatusBarHelper.setDarkStatusBar(it) }
        activity?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs binding to be set, which super.onViewCreated is relied on to do.
        binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val location = IntArray(2)
                    binding!!.root.getLocationOnScreen(location)

                    // 视图顶部在屏幕上的纵向位置大于零时才修改状态栏颜色
                    if (location[1] > 0) {
                        activity?.window?.apply {
                            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            // Falls back to black when no context is available.
                            statusBarColor = context?.let { ContextCompat.getColor(it, R.color.color7F000000) } ?: Color.BLACK
                        }
                    }

                    // 移除监听器，避免多次触发
                    binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            },
        )

        dialog?.window?.attributes?.apply {
            width = CommonUtils.getScreenWidth()
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }
}
