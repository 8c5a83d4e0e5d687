/*
 * Runs a deferred action chosen by caseIndex, casting target to the type that branch needs. Index
 * 4 shows MainActivity's popup only when the activity is not destroyed and isPopupShown is false,
 * so otherwise it does nothing. Any unlisted index treats target as a View and makes its parent's
 * background transparent. This requires getParent() to be a View, otherwise ClassCastException is
 * thrown.
 */
package com.google.android.material.search

import android.graphics.Color
import android.view.View
import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity
import com.melvovan.picwish.module.main.ui.main.MainActivity
import task.TaskFragment

/** Runnable that runs the task selected by [caseIndex] on [target]. */
class k_2(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any
) : Runnable {
    override fun run() {
        when (caseIndex) {
            2 -> {
                val fragment = target as TaskFragment
                fragment.updateLoading(false)
            }
            3 -> AccountWechatHomeActivity.runDelayedTask(target as AccountWechatHomeActivity)
            4 -> {
                val activity = target as MainActivity
                if (!activity.isDestroyed() && !activity.isPopupShown) {
                    activity.showPopup()
                }
            }
            else -> {
                val view = target as View
                val parent = view.getParent() as View
                parent.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
