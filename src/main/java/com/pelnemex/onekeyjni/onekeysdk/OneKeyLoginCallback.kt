/*
 * Reports one-key login outcomes: onSuccess carries a token, and onFailure an integer code with an
 * optional message; the companion names the codes.
 */
package com.pelnemex.onekeyjni.onekeysdk

interface OneKeyLoginCallback {
    fun onSuccess(token: String)
    fun onFailure(code: Int, message: String?)

    companion object {
        //初始化失败
        const val CODE_INIT_ERROR = 1001
        //预取号失败
        const val CODE_PREPARE_ERROR = 1002
        //授权页唤起失败
        const val CODE_PERMISSION_ERROR = 1003

        // 用户主动取消
        const val CODE_CANCEL = 1011
    }
}
