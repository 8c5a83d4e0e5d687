package com.pelnemex.common.business.builder

/**
 * Logger options for CommonBusinessApplication: the tag, whether to print, and the log file path
 * (empty keeps the default).
 */
class LogBuilder {
    private var mTag = ""
    private var mPrintLog = false

    val tag: String get() = mTag
    val isPrintLog: Boolean get() = mPrintLog
    val saveDir: String = ""

    fun setTag(tag: String): LogBuilder = apply { mTag = tag }

    fun setPrintLog(printLog: Boolean): LogBuilder = apply { mPrintLog = printLog }
}
