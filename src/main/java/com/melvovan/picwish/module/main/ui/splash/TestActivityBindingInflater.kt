/*
 * Function object that inflates ActivityTestBinding; it is passed to BaseActivity so TestActivity
 * gets its view binding.
 */
package com.melvovan.picwish.module.main.ui.splash

import android.view.LayoutInflater
import com.melvovan.picwish.module.main.databinding.ActivityTestBinding

object TestActivityBindingInflater : Function1<LayoutInflater, ActivityTestBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityTestBinding {
        return ActivityTestBinding.inflate(inflater)
    }
}
