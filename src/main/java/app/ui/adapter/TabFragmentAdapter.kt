/*
 * Supplies ViewPager2 pages from a fixed fragment list picked by the constructor: an
 * AppCompatActivity argument gets one VipFragment with fragment_type 0, and any other
 * FragmentActivity gets ChatHomeFragment, PromptLibFragment and MineFragment. Overload choice
 * follows the argument's compile-time type.
 */
package app.ui.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.chat.ChatHomeFragment
import app.home.chat.MineFragment
import app.home.chat.PromptLibFragment
import app.vip.VipFragment

class TabFragmentAdapter : FragmentStateAdapter {
    /**
     * 1 for the single-page set and 0 for the three-page set; both when branches below return the
     * same result.
     */
    val multFragmentManagerType: Int
    /**
     * Built once per adapter, so createFragment returns the same instance for a position each
     * time.
     */
    val fragments: List<Fragment>

    constructor(fragmentActivity: AppCompatActivity) : super(fragmentActivity) {
        multFragmentManagerType = 1
        fragments = listOf(VipFragment().apply { arguments = bundleOf("fragment_type" to 0) })
    }

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity) {
        multFragmentManagerType = 0
        fragments = listOf(
            ChatHomeFragment(),
            PromptLibFragment(),
            MineFragment()
        )
    }

    /**
     * A position outside 0 until itemCount throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return when (multFragmentManagerType) {
            0 -> {
                fragments[position]
            }

            else -> {
                fragments[position]
            }
        }
    }

    override fun getItemCount(): Int {
        return when (multFragmentManagerType) {
            0 -> {
                fragments.size
            }

            else -> {
                fragments.size
            }
        }
    }
}
