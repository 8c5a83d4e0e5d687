/*
 * Function object that inflates ActivitySplashBinding; WelcomeActivity passes it to BaseActivity
 * to create its view binding.
 */
package com.melvovan.picwish.module.main.ui.splash

import android.view.LayoutInflater
import com.melvovan.picwish.module.main.databinding.ActivitySplashBinding

object WelcomeActivityBindingInflater : Function1<LayoutInflater, ActivitySplashBinding> {
    override fun invoke(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }
}
