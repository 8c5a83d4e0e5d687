package com.pelnemex.common.logger

import android.util.Log

/**
 * App-wide logger. Before [init] it prints through android.util.Log with the tag "pelnemex";
 * [init] sets the tag and [logTool] the tool that prints and saves each line.
 */
object Logger {
    private var tag = "pelnemex"
    private var tool = SaveLogTool(null, true, false)

    @JvmStatic
    fun init(tag: String): Logger {
        this.tag = tag
        return this
    }

    fun logTool(tool: SaveLogTool): Logger {
        this.tool = tool
        return this
    }

    @JvmStatic
    fun d(msg: String?) = tool.log(Log.DEBUG, tag, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) = tool.log(Log.DEBUG, tag ?: this.tag, msg)

    @JvmStatic
    fun i(msg: String?) = tool.log(Log.INFO, tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) = tool.log(Log.INFO, tag ?: this.tag, msg)

    @JvmStatic
    fun e(msg: String?) = tool.log(Log.ERROR, tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) = tool.log(Log.ERROR, tag ?: this.tag, msg)

    @JvmStatic
    fun e(t: Throwable?, msg: String?) =
        tool.log(Log.ERROR, tag, msg + if (t != null) "\n" + Log.getStackTraceString(t) else "")
}
