/*
 * Base dialog fragment that stops dismiss, onStart and show from throwing, and allows a
 * state-losing commit when state is already saved.
 */
package com.pelnemex.common.business.premission

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

// 同一个fragment实例防止多次调用show方法
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    override fun dismiss() {
        runCatching {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        runCatching {
            super.onStart()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removes this instance if it is already added, so repeated show calls do not add it
        // twice. If the normal show throws, the fragment is added with a state-losing commit.
        runCatching {
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            manager.executePendingTransactions()
        }
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            val trans = manager.beginTransaction()
            trans.add(this, tag)
            trans.commitAllowingStateLoss()
        }
    }
}
