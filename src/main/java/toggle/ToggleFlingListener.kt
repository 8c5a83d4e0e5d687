package toggle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.melvovan.picwish.lib.base.view.PicWishToggleView
import kotlin.jvm.internal.Ref

/**
 * Ends the slide of a released toggle: a release on the right half checks it, one on the left
 * half unchecks it.
 */
class ToggleFlingListener(
    private val view: PicWishToggleView,
    private val endX: Ref.FloatRef
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.setToggleChecked(endX.element >= view.width * 0.5f)
    }
}
