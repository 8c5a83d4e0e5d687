/*
 * Function object that inflates ActivityUserCategoryBinding; UserCategoryActivity hands it to
 * BaseActivity to build its view binding.
 */
package com.melvovan.picwish.module.main.ui.splash

import android.view.LayoutInflater
import com.melvovan.picwish.module.main.databinding.ActivityUserCategoryBinding

object UserCategoryActivityBindingInflater : Function1<LayoutInflater, ActivityUserCategoryBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityUserCategoryBinding {
        return ActivityUserCategoryBinding.inflate(inflater)
    }
}
