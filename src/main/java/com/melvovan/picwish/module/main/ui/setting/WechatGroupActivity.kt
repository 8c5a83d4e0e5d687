/*
 * Shows a screen with a download button that saves an image through SaveBitmapTask. A tap is
 * throttled, then the write-storage permission is requested. In the callback handed to
 * requestPermissions, the save runs as a one-shot flow on the IO dispatcher, collected in an
 * activity-owned scope. onDestroy cancels that scope, so a save still running when the screen
 * closes is stopped.
 */
package com.melvovan.picwish.module.main.ui.setting

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import callbacks.QuitListener
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.ActivityWechatGroupBinding
import bg.CommonUtils.Companion.finishWithTransition
import bg.CommonUtils.Companion.requestPermissions
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.plus
import app.utils.AppHelper
import app.wechat.SaveBitmapTask

class WechatGroupActivity : BaseActivity<ActivityWechatGroupBinding>(ActivityWechatGroupBinding::inflate),
    View.OnClickListener, QuitListener {
    /**
     * MainScope supplies a SupervisorJob and the Main dispatcher; the CoroutineName tags this
     * screen's coroutines with TAG.
     */
    private val scope = MainScope() + CoroutineName(TAG)

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                finishWithTransition()
            }

            R.id.downloadBtn -> {
                // Ignore repeated taps within one second
                if (AppHelper.isThrottled(1000)) return

                requestPermissions(
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    val saveTask = SaveBitmapTask(this)
                    // flowOn moves only the upstream saveTask() call onto IO; the operators after
                    // it run on Main. A failure is seen by onCompletion and then swallowed by
                    // catch, so it never reaches the scope, and the emitted result is discarded by
                    // launchIn.
                    flow { emit(saveTask()) }
                        .flowOn(Dispatchers.IO)
                        .onCompletion { it?.printStackTrace() }
                        .onStart { Log.d(TAG, "Saving image") }
                        .catch { Log.e(TAG, "Saving image failed", it) }
                        .launchIn(scope)
                }
            }
        }
    }

    override fun onQuit() {
        finishWithTransition()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any save still in progress; the scope cannot launch again afterwards,
        // which suits an activity that is being destroyed.
        scope.cancel()
    }

    companion object {
        const val defaultCode = 0
        private const val TAG = "WechatGroupActivity"
    }
}
