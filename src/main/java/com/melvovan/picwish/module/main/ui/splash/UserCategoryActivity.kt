/*
 * Screen where the user picks a category from a list or skips. Every exit goes through
 * onCategorySelected: tapping an item, tapping the skip text, or pressing back. That method
 * reports the choice, opens MainActivity and finishes this screen.
 */
package com.melvovan.picwish.module.main.ui.splash

import android.content.res.Resources
import android.os.Bundle
import category.CategoryAdapter
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.main.databinding.ActivityUserCategoryBinding
import com.melvovan.picwish.module.main.ui.main.MainActivity
import app.gridspacing.GridSpacingDecoration
import report.ReportUtil
import bg.CommonUtils

class UserCategoryActivity : BaseActivity<ActivityUserCategoryBinding>(
    UserCategoryActivityBindingInflater
) {
    override fun initView(savedInstanceState: Bundle?) {
        binding.skipTv.setOnClickListener {
            onCategorySelected("Skip")
        }

        binding.categoryRecycler.isNestedScrollingEnabled = false
        // 12dp converted to pixels
        val spacing = (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt()
        binding.categoryRecycler.addItemDecoration(
            GridSpacingDecoration(2, spacing)
        )
        binding.categoryRecycler.adapter = CategoryAdapter(this) {
            onCategorySelected(it.desc)
        }
    }

    /**
     * Back counts as skipping, so it still reports the choice and moves on to MainActivity.
     */
    override fun goBack() {
        onCategorySelected("Skip")
    }

    fun selectCategory(type: String) = onCategorySelected(type)

    fun onCategorySelected(type: String) {
        ReportUtil.getInstance()
        // Both keys go into one event; type is either the tapped item's desc or Skip.
        ReportUtil.report(
            mutableMapOf(
                "click_user_type" to "1",
                "_type_" to type
            )
        )
        CommonUtils.startActivityWithTransition(this, MainActivity::class.java, null)
        finish()
    }
}
