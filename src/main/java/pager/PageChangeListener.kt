package pager

import androidx.viewpager2.widget.ViewPager2
import com.pelnemex.common.logger.Logger

/** Logs the goods page the VIP screen turns to. */
class PageChangeListener : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        Logger.d("NewVipActivity", "goods page $position")
    }
}
