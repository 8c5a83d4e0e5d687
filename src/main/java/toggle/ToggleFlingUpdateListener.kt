package toggle

import android.animation.ValueAnimator
import com.melvovan.picwish.lib.base.view.PicWishToggleView
import kotlin.jvm.internal.Ref

/**
 * Slides the thumb of a released toggle from where the finger left it to the nearer label centre,
 * as the animated fraction goes from 0 to 1.
 */
class ToggleFlingUpdateListener(
    private val view: PicWishToggleView,
    private val endX: Ref.FloatRef,
    private val leftBound: Float,
    private val rightBound: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val start = endX.element
        val target = if (start < (leftBound + rightBound) / 2f) leftBound else rightBound
        view.thumbX = start + (target - start) * animation.animatedFraction
        view.invalidate()
    }
}
