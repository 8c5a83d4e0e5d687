/*
 * Supplies the ActivityChatBinding inflate call as the function that BaseActivity is built with,
 * so that ChatActivity gets its view binding.
 */
package com.melvovan.picwish.module.main.ui.chat

import android.view.LayoutInflater
import com.melvovan.picwish.module.main.databinding.ActivityChatBinding

object ChatActivityInflater : (LayoutInflater) -> ActivityChatBinding {
    override fun invoke(inflater: LayoutInflater): ActivityChatBinding {
        return ActivityChatBinding.inflate(inflater)
    }
}
