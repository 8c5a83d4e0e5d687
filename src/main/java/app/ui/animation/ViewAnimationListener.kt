package app.ui.animation

import android.animation.ValueAnimator
import android.widget.ImageView
import com.melvovan.picwish.lib.base.view.PicWishToggleView

// Kind 0 fades an ImageView and its drawable; any other kind moves the thumb of a PicWishToggleView.
class ViewAnimationListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 0) {
            // The animated value must be a Float; 0.5 gives drawable alpha 127 and view alpha 0.5.
            val alpha = animation.animatedValue as Float
            (target as ImageView).drawable.alpha = (255.0f * alpha).toInt()
            target.alpha = alpha
        } else {
            val thumbX = animation.animatedValue as Float
            (target as PicWishToggleView).thumbX = thumbX
            // Redraws so the new thumb position shows on screen.
            target.invalidate()
        }
    }
}
