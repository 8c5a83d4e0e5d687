package toggle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.melvovan.picwish.lib.base.view.PicWishToggleView

/**
 * Ends a tap's slide: once the thumb has reached its side, the toggle takes the state it was
 * tapped to.
 */
class ToggleTapListener(
    private val view: PicWishToggleView,
    private val targetChecked: Boolean
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.setToggleChecked(targetChecked)
    }
}
