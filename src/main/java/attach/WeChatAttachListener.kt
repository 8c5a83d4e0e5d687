package attach

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import photo.picker.PhotoWallCallback
import photo.picker.PhotoWallFragment

/**
 * Hands the activity to each photo wall attached to it, restored ones included, so that the wall
 * reports its picks (kind 0, feedback) or its capture (kind 1, a web page's file input) back.
 */
class WeChatAttachListener(
    private val activity: PhotoWallCallback,
    val kind: Int,
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is PhotoWallFragment) {
            fragment.callback = activity
        }
    }
}
