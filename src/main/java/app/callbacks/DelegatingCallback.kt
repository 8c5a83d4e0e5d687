package app.callbacks

import androidx.core.splashscreen.SplashScreen
import app.home.chat.ChatHomeFragment
import com.melvovan.picwish.module.main.ui.main.MainActivity
import com.melvovan.picwish.module.main.ui.splash.SplashActivity
import conversation.AdapterHolder
import insets.KeyboardHeightHelper

/**
 * One callback object for three owners, chosen by the type of [target]:
 * SplashActivity keeps the splash screen up until its onCreate has run; MainActivity moves the
 * chat page's input box above the keyboard; ChatHomeFragment is the conversation list's long-click
 * callback, whose menu ItemLongClickListener opens itself from [target].
 */
class DelegatingCallback(@JvmField val target: Any) :
    SplashScreen.KeepOnScreenCondition,
    KeyboardHeightHelper.HeightListener,
    AdapterHolder.OnItemClickCallback {

    override fun shouldKeepOnScreen(): Boolean = !(target as SplashActivity).created.get()

    override fun onHeightChanged(height: Int) {
        val activity = target as MainActivity
        // The chat page is the ViewPager2 page at position 0, tagged "f0".
        val fragment = activity.supportFragmentManager.findFragmentByTag("f0")
        if (fragment is ChatHomeFragment) {
            fragment.setInputBottomMargin(height)
        }
    }

    override fun onItemClick(position: Int) {}
}
