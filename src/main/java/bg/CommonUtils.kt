package bg

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import common.FileNameComparator
import c2.Analytics
import ui.viewmodel.BaseViewModel
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.gson.JsonObject
import com.melvovan.picwish.lib.common.R
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.Serializable
import java.io.StringWriter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream

class CommonUtils : d7.q2_2, f9.c, la.n_2, s8.e_2 {

    // Removes repeated frame sequences, keeping at most MAX_STACK_DUPLICATES copies of each.
    override fun b(stackTrace: Array<StackTraceElement>): Array<out StackTraceElement?> {
        val seenValues = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var trimmedSize = 0
        var recursions = 1
        var i = 0
        while (i < stackTrace.size) {
            val e = stackTrace[i]
            val seenInd = seenValues[e]
            var consecutive = false
            if (seenInd != null) {
                val recurLength = i - seenInd
                if (i + recurLength <= stackTrace.size) {
                    consecutive = true
                    for (j in 0 until recurLength) {
                        if (stackTrace[seenInd + j] != stackTrace[i + j]) {
                            consecutive = false
                            break
                        }
                    }
                }
            }
            val lastIndex: Int
            if (consecutive) {
                val toCopy = i - seenInd!!
                if (recursions < MAX_STACK_DUPLICATES) {
                    System.arraycopy(
                        stackTrace,
                        i,
                        trimmed,
                        trimmedSize,
                        toCopy
                    )
                    trimmedSize += toCopy
                    recursions += 1
                }
                lastIndex = i + (toCopy - 1)
            } else {
                trimmed[trimmedSize] = stackTrace[i]
                trimmedSize += 1
                lastIndex = i
                recursions = 1
            }
            seenValues[e] = i
            i = lastIndex + 1
        }

        val newTrimmed: Array<StackTraceElement?> =
            arrayOfNulls(trimmedSize)
        System.arraycopy(trimmed, 0, newTrimmed, 0, trimmedSize)
        if (trimmedSize < stackTrace.size) {
            return newTrimmed
        }
        return stackTrace
    }

    override fun f(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    override fun zza(): Any? {
        // Loads the flag holder's static state before the flag is read.
        d7.s2_2.a
        return u6.u9_2.b.zza().j()
    }

    override fun a(container: s8.w_2): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    companion object {
        @JvmField
        val INSTANCE: CommonUtils = CommonUtils()

        @JvmStatic
        fun deleteDirectoryContents(path: String?) {
            if (path == null || path.isEmpty()) {
                return
            }

            val dir = File(path)
            if (!dir.exists()) {
                return
            }

            val files = dir.listFiles() ?: return
            if (files.isEmpty()) {
                return
            }
            // 生成排序后的文件夹列表（过滤掉非文件夹）
            val sortedFolders = files
                .filter { it.isDirectory }
                .sortedWith(FileNameComparator())

            mh.m_2.P(sortedFolders, 10).forEach(::deleteRecursively)
        }

        @JvmStatic
        fun deleteRecursively(file: File) {
            if (!file.exists()) {
                return
            }
            if (file.isDirectory) {
                file.listFiles()?.forEach(::deleteRecursively)
            }
            try {
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmField
        val SHARED_INSTANCE: CommonUtils = CommonUtils()

        @JvmStatic
        fun isPrimitiveOrWrapper(clazz: Class<*>): Boolean {
            return clazz.isPrimitive ||
                    clazz == String::class.java ||
                    clazz == Int::class.javaObjectType ||
                    clazz == Long::class.javaObjectType ||
                    clazz == Double::class.javaObjectType ||
                    clazz == Float::class.javaObjectType ||
                    clazz == Boolean::class.javaObjectType ||
                    clazz == Short::class.javaObjectType ||
                    clazz == Char::class.javaObjectType ||
                    clazz == Byte::class.javaObjectType ||
                    clazz == Void::class.javaObjectType
        }

        @JvmStatic
        fun parseQueryParams(uri: Uri): Map<String, String?>? {
            val query = uri.encodedQuery ?: return Collections.emptyMap()
            val result = LinkedHashMap<String, String?>()
            var start = 0
            do {
                val next = query.indexOf('&', start)
                val end = if (next == -1) query.length else next

                var separator = query.indexOf('=', start)
                if (separator > end || separator == -1) {
                    separator = end
                }

                val name = query.substring(start, separator)
                if (!TextUtils.isEmpty(name)) {
                    val value = if (separator == end) "" else query.substring(separator + 1, end)
                    result[Uri.decode(name)] = Uri.decode(value)
                }
                start = end + 1
            } while (start < query.length)
            return Collections.unmodifiableMap(result)
        }

        /** Max number of times a repeated frame sequence is kept. */
        private const val MAX_STACK_DUPLICATES: Int = 10


        // 格式化 Firebase 性能监控链接
        @JvmStatic
        fun firebasePerformanceUrl(projectId: String, packageName: String): String {
            return String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", projectId, packageName)
        }

        @JvmStatic
        fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val datePart = when (dateStyle) {
                DateFormat.FULL -> ""
                DateFormat.LONG -> ""
                DateFormat.MEDIUM -> ""
                DateFormat.SHORT -> ""
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }

            val timePart = when (timeStyle) {
                DateFormat.FULL, DateFormat.LONG -> ""
                DateFormat.MEDIUM -> ""
                DateFormat.SHORT -> ""
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }

            return SimpleDateFormat("$datePart $timePart", Locale.US)
        }

        @JvmStatic
        fun <T : Any?> newHashSetOf(vararg elements: T): HashSet<T> {
            return elements.toCollection<T, HashSet<T>>(HashSet<T>(c0.b_2.s(elements.size)))
        }

        @JvmStatic
        fun CharSequence?.isNullOrEmpty(): Boolean {
            return this == null || this.length == 0
        }

        @JvmStatic
        fun startActivityWithTransition(activity: Activity, targetClass: Class<*>, bundle: Bundle?) {
            val intent = Intent(activity, targetClass)
            bundle?.let { intent.putExtras(it) }
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.page_slide_in_right,
                R.anim.page_slide_out_left
            )
        }

        @JvmStatic
        fun ji.x_2.launchInScope(scope: gi.y_2) {
            yh.z_2.M(scope, null, 0, ji.i_2(this, null), 3)
        }

        @JvmStatic
        fun BaseViewModel.launchWithDispatcher(block: xh.l_2, onError: xh.l_2) {
            val onComplete = md.a_2.a
            val dispatcher = gi.h0_2.b
            yh.z_2.M(viewModelScope, null, 0, md.b_2(dispatcher, block, onError, onComplete, null), 3)
        }

        @JvmStatic
        fun reportAccountLoginFail(
            method: String,
            reason: String?,
            code: String,
            message: String?,
        ) {
            val params = hashMapOf<String, String?>()
            putCommonParams(params)
            params["method"] = method.lowercase()
            params["reason"] = reason
            params["code"] = code
            params["message"] = message
            Analytics.logEvent("account_login_fail", params)
        }

        @JvmStatic
        fun reportAccountRegisterFail(reason: String?, code: String, message: String?) {
            val params = hashMapOf<String, String?>()
            putCommonParams(params)
            params["method"] = "emailpassword".lowercase()
            params["reason"] = reason
            params["code"] = code
            params["message"] = message
            Analytics.logEvent("account_register_fail", params)
        }

        @JvmStatic
        fun putCommonParams(params: HashMap<String, String?>) {
            params["product"] = AppConfig.meta().proId
            params["platform"] = "Android"
            val language = LocalEnvUtil.getLanguage()
            params["nation"] = if (language.isEmpty()) "" else language
            params["module"] = "account"
        }

        @JvmStatic
        fun putLocaleParams(params: LinkedHashMap<String, String?>) {
            var productId: String? = null
            if (TextUtils.isEmpty(null)) {
                productId = AppConfig.meta().proId
            }
            params["product_id"] = productId
            val language = LocalEnvUtil.getLanguage()
            params["language"] = if (language.isEmpty()) "" else language
            var region = ""
            if (!AppConfig.distribution().isMainland) {
                val country = LocalEnvUtil.getCountry()
                region = if ("" == country || country.isNullOrEmpty()) "" else country
            }
            params["region"] = region
        }

        @JvmStatic
        fun getInstance(context: Context?, fileName: String?): yh.z_2? {
            if (context == null) {
                return null
            }
            if (yh.z_2.b == null) {
                val storage = synchronized(e0.a_2::class.java) {
                    if (e0.a_2.d == null) {
                        e0.a_2.d = e0.a_2(context, fileName)
                    }
                    e0.a_2.d
                }
                yh.z_2.c = storage
                yh.z_2.b = yh.z_2()
            }
            return yh.z_2.b
        }

        @JvmStatic
        fun Map<String, String?>?.toJsonObject(): JsonObject {
            return JsonObject().apply {
                this@toJsonObject?.forEach { (key, value) ->
                    addProperty(key, value)
                }
            }
        }

        @JvmStatic
        fun Activity.navigateToRoute(
            route: String,
            extras: Bundle?
        ) {
            j.a_2.b()
            j.a_2.a(route)
                .with(extras)
                .withTransition(R.anim.page_slide_in_right, R.anim.page_slide_out_left)
                .navigation(this)
        }

        @JvmStatic
        fun ai.c.a_2.nextIntInRange(range: ci.g_2): Int {
            if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

            return when {
                range.b < Int.MAX_VALUE ->{
                    d(range.a, range.b + 1)
                }
                range.a > Int.MIN_VALUE ->{
                    d(range.a - 1, range.b) + 1
                }
                else -> {
                    b()
                }
            }
        }

        @JvmStatic
        fun BufferedReader.readAllText(): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var charsRead: Int = read(buffer)
            while (charsRead >= 0) {
                writer.write(buffer, 0, charsRead)
                charsRead = read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun FragmentActivity.requestPermissions(
            permissions: List<String>,
            onGranted: xh.a_2,
        ) {
            val onDeny = yd.b_2.a
            val builder = p9.b_2(this).d(permissions)
            builder.q = androidx.constraintlayout.core.state.a_2(this)
            builder.r = com.facebook.login.k_2(6, this)
            builder.e(yd.a_2(onGranted, onDeny, this))
        }

        @JvmStatic
        fun <T : Any?> linkedSetOf(vararg elements: T): Set<T> = when {
            elements.isNotEmpty() -> if (elements.size != 1) elements.toCollection<T, LinkedHashSet<T>>(LinkedHashSet<T>(
                c0.b_2.s(
                    elements.size
                )
            )) else Collections.singleton(elements[0])
            else -> mh.q_2.a
        }

        // Shares the upstream flow in the scope, reusing the buffer settings of a channel-based upstream.
        @JvmStatic
        fun ji.o0_2.createSharedFlow(
            scope: gi.y_2,
            started: ji.m0_2
        ): ji.a0_2 {
            val suspend = ii.f_2.SUSPEND
            val defaultCapacity = ii.g_2.a_2.b
            var bufferSize = if (defaultCapacity <= 0) 0 else defaultCapacity
            val config: ji.i0_2
            val channelFlow = (this as Any) as? ki.f_2
            val upstream = channelFlow?.h()
            if (channelFlow != null && upstream != null) {
                val capacity = channelFlow.b
                if (capacity != -3 && capacity != -2 && capacity != 0) {
                    bufferSize = capacity
                } else if (channelFlow.c == suspend) {
                    if (capacity == 0) {
                        bufferSize = 0
                    }
                } else {
                    bufferSize = 1
                }
                config = ji.i0_2(bufferSize, channelFlow.a, channelFlow.c, upstream)
            } else {
                config = ji.i0_2(bufferSize, qh.g_2.a, suspend, this)
            }
            val extraBufferCapacity = config.b
            val overflow = config.c
            require(extraBufferCapacity >= 0) {
                "extraBufferCapacity cannot be negative, but was $extraBufferCapacity"
            }
            require(extraBufferCapacity > 0 || overflow == suspend) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $overflow"
            }
            val shared = ji.e0_2(0, if (extraBufferCapacity < 0) Int.MAX_VALUE else extraBufferCapacity, overflow)
            val start = if (started != ji.j0_2.a_2.a) 4 else 1
            val job = yh.z_2.L(scope, config.d, start, ji.w_2(started, config.a, shared, aj.k1_2.h, null))
            return ji.a0_2(shared, job)
        }

        @JvmStatic
        fun withContextUndispatched(
            context: qh.f_2,
            value: Any?,
            countOrElement: Any?,
            block: xh.p,
            continuation: qh.d_2
        ): Any? {
            val oldState = li.s_2.c(context, countOrElement)
            try {
                val frame = ki.t_2(continuation, context)
                return block.invoke(value, frame)
            } finally {
                li.s_2.a(context, oldState)
            }
        }

        // Collects the flow and returns an upstream error instead of throwing it; errors from the collector are rethrown.
        @JvmStatic
        fun ji.e_2.collectUntilCancelled(collector: ji.f_2, continuation: qh.d_2): Serializable? {
            val frame: ji.o_2 = if (continuation is ji.o_2 && (continuation.c and Int.MIN_VALUE) != 0) {
                continuation.c = continuation.c - Int.MIN_VALUE
                continuation
            } else {
                ji.o_2(continuation)
            }
            val result = frame.b
            val suspended: Serializable = rh.a_2.COROUTINE_SUSPENDED
            val downstreamError: yh.w_2
            val error: Throwable = when (frame.c) {
                0 -> {
                    yh.z_2.U(result)
                    downstreamError = yh.w_2()
                    try {
                        frame.a = downstreamError
                        frame.c = 1
                        if (this.a(ji.p(collector, downstreamError), frame) === suspended) {
                            return suspended
                        }
                        return null
                    } catch (e: Throwable) {
                        e
                    }
                }
                1 -> {
                    downstreamError = frame.a
                    try {
                        yh.z_2.U(result)
                        return null
                    } catch (e: Throwable) {
                        e
                    }
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val fromDownstream = downstreamError.a as Throwable?
            if (fromDownstream == null || fromDownstream != error) {
                val job = frame.context.get(gi.w0_2.b_2.a)
                var cancelledByJob = false
                if (job != null && job.isCancelled) {
                    val cause: CancellationException? = job.j()
                    cancelledByJob = cause != null && cause == error
                }
                if (!cancelledByJob) {
                    if (fromDownstream == null) {
                        return error
                    }
                    if (error is CancellationException) {
                        yh.z_2.q(fromDownstream, error)
                        throw fromDownstream
                    }
                    yh.z_2.q(error, fromDownstream)
                    throw error
                }
            }
            throw error
        }

        @JvmStatic
        fun getChildViews(viewGroup: ViewGroup): ArrayList<View> {
            val indices = o3.b_2.J(0, viewGroup.childCount)
            val newArrayList = ArrayList<View>(fi.e_2.L(indices))
            val iterator = indices.iterator()
            while (iterator.c) {
                newArrayList.add(viewGroup.getChildAt(iterator.nextInt()))
            }
            return newArrayList
        }

        // Distance from (cx, cy) to the farthest corner of the rectangle (0, 0, x, y).
        @JvmStatic
        fun up(cx: Float, cy: Float, x: Float, y: Float): Float {
            val toLeft = (0.0f - cx).toDouble()
            val toTop = (0.0f - cy).toDouble()
            val toRight = (x - cx).toDouble()
            val toBottom = (y - cy).toDouble()
            val topLeft = Math.hypot(toLeft, toTop).toFloat()
            val topRight = Math.hypot(toRight, toTop).toFloat()
            val bottomRight = Math.hypot(toRight, toBottom).toFloat()
            val bottomLeft = Math.hypot(toLeft, toBottom).toFloat()
            if (!(topLeft > topRight) || !(topLeft > bottomRight) || !(topLeft > bottomLeft)) {
                return if (topRight > bottomRight && topRight > bottomLeft) {
                    topRight
                } else if (bottomRight > bottomLeft) {
                    bottomRight
                } else {
                    bottomLeft
                }
            }
            return topLeft
        }


        @JvmStatic
        fun ji.e_2.ensureChannelFlow(): ji.e_2 {
            if (this is ji.n0_2) {
                return this
            }
            if (this is ji.d_2 && b == ji.j_2.a_5 && c == ji.j_2.b_4) {
                return this
            }
            return ji.d_2(this)
        }


        @JvmStatic
        fun qh.f_2.ensureActive() {
            val job = get(gi.w0_2.b_2.a)
            if (job != null && !job.isActive) throw job.j()
        }

        @JvmStatic
        fun Activity.finishWithTransition() {
            finish()
            overridePendingTransition(R.anim.page_slide_in_left, R.anim.page_slide_out_right)
        }

        @JvmStatic
        fun Activity?.finishWithAnimation() {
            if (null != this && !this.isFinishing) {
                finish()
                overridePendingTransition(
                    com.dratalor.account.main.R.anim.account_translate_left_in,
                    com.dratalor.account.main.R.anim.account_translate_right_out
                )
            }
        }

        // Returns the first value matching the predicate, stopping the collection early via the matcher's abort exception.
        @JvmStatic
        fun ji.n0_2.firstMatching(predicate: ji.w_2.a, continuation: qh.d_2): Any? {
            var matcher: xh.p = predicate
            val frame: ji.v_2 = if (continuation is ji.v_2 && (continuation.e and Int.MIN_VALUE) != 0) {
                continuation.e = continuation.e - Int.MIN_VALUE
                continuation
            } else {
                ji.v_2(continuation)
            }
            val result = frame.d
            val suspended = rh.a_2.COROUTINE_SUSPENDED
            val found: yh.w_2
            when (frame.e) {
                0 -> {
                    yh.z_2.U(result)
                    found = yh.w_2()
                    found.a = d7.z_2.b
                    val collector = ji.u_2(predicate, found)
                    try {
                        frame.a = predicate
                        frame.b = found
                        frame.c = collector
                        frame.e = 1
                        if (this.a(collector, frame) === suspended) {
                            return suspended
                        }
                    } catch (e: ki.a_2) {
                        if (e.a !== collector) {
                            throw e
                        }
                    }
                }
                1 -> {
                    val collector = frame.c
                    found = frame.b
                    matcher = frame.a
                    try {
                        yh.z_2.U(result)
                    } catch (e: ki.a_2) {
                        if (e.a !== collector) {
                            throw e
                        }
                    }
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val value = found.a
            if (value === d7.z_2.b) {
                throw NoSuchElementException("Expected at least one element matching the predicate $matcher")
            }
            return value
        }

        @JvmStatic
        fun ji.e_2.flowOnContext(context: gi.u_2): ji.e_2 {
            require(context.get(gi.w0_2.b_2.a) == null) { "Flow context cannot contain job in it. Had $context" }
            return if (context == qh.g_2.a) this else if (this is ki.m_2) ki.m_2.a_2.a(this, context, 0, null, 6) else ki.i_2(this, context, 0, null, 12)
        }

        @JvmStatic
        fun stackTraceToString(stackTrace: Array<StackTraceElement>): String {
            return buildString {
                stackTrace.forEach { appendLine(it.toString()) }
            }
        }

        @JvmStatic
        fun qh.d_2.getOrCreateResult(): gi.h_2 = when (this) {
            is li.d_2 -> {
                val parent = j()
                if (parent != null && parent.t()) {
                    parent
                } else {
                    gi.h_2(2, this)
                }
            }
            else -> gi.h_2(1, this)
        }


        @JvmStatic
        fun getOrEmpty(key: String?, map: Map<String?, String?>?): String {
            val values = map ?: return ""
            return values[key] ?: ""
        }


        @JvmStatic
        fun String?.isBlank(): Boolean {
            return this == null || this.length == 0 || this.all { it.isWhitespace() }
        }

        @JvmStatic
        fun String?.equalsNullSafe(other: String?): Boolean {
            return if (this == null) other == null else this == other
        }

        @JvmStatic
        fun String?.isNotBlank(): Boolean {
            return !isBlank()
        }

        @JvmStatic
        fun String?.sha1Hex(): String? {
            return try {
                if (isBlank()) return null
                val digest = MessageDigest.getInstance("SHA-1")
                digest.update(this!!.toByteArray(charset("UTF-8")))
                digest.digest().joinToString("") { b -> String.format("", b) }
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun String.gzipBase64(): String {
            return try {
                val lengthBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(this.length).array()

                val bos = ByteArrayOutputStream(this.length)
                GZIPOutputStream(bos).use { gzip ->
                    gzip.write(this.toByteArray(charset("UTF-8")))
                }
                bos.close()
                val finalBytes = ByteArray(bos.toByteArray().size + 4)
                System.arraycopy(lengthBytes, 0, finalBytes, 0, 4)
                System.arraycopy(bos.toByteArray(), 0, finalBytes, 4, bos.toByteArray().size)

                Base64.encodeToString(finalBytes, Base64.URL_SAFE)
            } catch (e: Exception) {
                ""
            }
        }
    }
}
