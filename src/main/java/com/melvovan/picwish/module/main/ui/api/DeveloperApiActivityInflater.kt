/*
 * Supplies the ActivityDeveloperApiBinding inflate call as the function that BaseActivity is built
 * with, so that DeveloperApiActivity gets its view binding.
 */
package com.melvovan.picwish.module.main.ui.api

import android.view.LayoutInflater
import com.melvovan.picwish.module.main.databinding.ActivityDeveloperApiBinding

object DeveloperApiActivityInflater : (LayoutInflater) -> ActivityDeveloperApiBinding {
    override fun invoke(inflater: LayoutInflater): ActivityDeveloperApiBinding {
        return ActivityDeveloperApiBinding.inflate(inflater)
    }
}
