package com.melvovan.picwish.module.main.ui.splash

import android.os.Bundle
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.main.databinding.ActivityTestBinding
import insets.KeyboardHeightHelper

class TestActivity : BaseActivity<ActivityTestBinding>(
    TestActivityBindingInflater
) {
    override fun initView(savedInstanceState: Bundle?) {
        // The callback ignores the height it is given, so nothing here reacts to keyboard height.
        KeyboardHeightHelper.registerInsetsListener(this) { _ ->
        }
    }
}
