/*
 * Collects unrelated helpers in a companion object: trimming repeated runs of stack frames,
 * deleting folders, parsing URI query strings, filling analytics parameter maps, starting and
 * finishing activities with slide animations, and thin wrappers over coroutine and Flow operators.
 * The helpers share no mutable state and work only on their arguments, the platform and the config
 * and analytics objects they call. The stack-trace trimmer b reads the MAX_STACK_DUPLICATES
 * constant. Both account failure reporters fill their maps through putCommonParams before logging,
 * so each of those events carries product, platform, nation and module along with its own keys.
 */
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
import analytics.Analytics
import ui.viewmodel.BaseViewModel
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.ensureActive as ensureJobActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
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
import kotlinx.coroutines.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlin.random.nextInt
import java.util.zip.GZIPOutputStream

/**
 * Holds the instance helpers b and f; INSTANCE and SHARED_INSTANCE are two separately created
 * objects of this class, so they are not the same instance.
 */
class CommonUtils {

    // Removes repeated frame sequences, keeping at most MAX_STACK_DUPLICATES copies of each.
    fun b(stackTrace: Array<StackTraceElement>): Array<out StackTraceElement?> {
        // Maps each frame to the index where it was last seen; meeting that frame again marks a
        // possible recursion whose period is the distance between the two indices.
        val seenValues = HashMap<StackTraceElement, Int>()
        // Sized to the input because trimming only drops frames and never adds any; only the first
        // trimmedSize slots are meaningful.
        val trimmed = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var trimmedSize = 0
        // Counts the copies of the current repeated run already kept; it starts at 1 because the
        // first occurrence was copied frame by frame by the else branch.
        var recursions = 1
        var i = 0
        while (i < stackTrace.size) {
            val e = stackTrace[i]
            val seenInd = seenValues[e]
            var consecutive = false
            if (seenInd != null) {
                // Checks that a whole period fits from i onward and matches the block at the
                // earlier index; for frames A B A B, reaching i=2 gives period 2, and [0..1] is
                // compared with [2..3].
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
                // Another period is copied only while fewer than MAX_STACK_DUPLICATES copies have
                // been kept; after that, whole periods are skipped but i still moves past them.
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
                // Jumps to the end of the matched period so the loop resumes right after it;
                // tracing A B A B, i goes 0, 1, 2, and then jumps to 4.
                lastIndex = i + (toCopy - 1)
            } else {
                trimmed[trimmedSize] = stackTrace[i]
                trimmedSize += 1
                lastIndex = i
                // A frame that does not start a repeat resets the count, so a later, different
                // recursion gets its own allowance of copies.
                recursions = 1
            }
            // Records the current index even for repeated frames, so the next period is measured
            // from the most recent occurrence.
            seenValues[e] = i
            i = lastIndex + 1
        }

        val newTrimmed: Array<StackTraceElement?> =
            arrayOfNulls(trimmedSize)
        System.arraycopy(trimmed, 0, newTrimmed, 0, trimmedSize)
        // When nothing was dropped the input array itself is returned; for A B A B all four frames
        // are kept, so the caller gets the original array back.
        if (trimmedSize < stackTrace.size) {
            return newTrimmed
        }
        return stackTrace
    }

    /**
     * Each call returns a new, empty ConcurrentHashMap, typed only as Any.
     */
    fun f(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    companion object {
        @JvmField
        val INSTANCE: CommonUtils = CommonUtils()

        @JvmStatic
        fun deleteDirectoryContents(path: String?) {
            // A null or empty path does nothing.
            if (path == null || path.isEmpty()) {
                return
            }

            val dir = File(path)
            if (!dir.exists()) {
                return
            }

            // listFiles returns null when the path is not a readable directory, which ends the
            // call.
            val files = dir.listFiles() ?: return
            if (files.isEmpty()) {
                return
            }
            // 生成排序后的文件夹列表（过滤掉非文件夹）
            val sortedFolders = files
                .filter { it.isDirectory }
                .sortedWith(FileNameComparator<File>())

            // Only the first ten folders in FileNameComparator order are deleted; plain files and
            // any folders past the tenth are left in place.
            sortedFolders.take(10).forEach(::deleteRecursively)
        }

        @JvmStatic
        fun deleteRecursively(file: File) {
            if (!file.exists()) {
                return
            }
            if (file.isDirectory) {
                // Children go first because File.delete cannot remove a directory that still has
                // entries.
                file.listFiles()?.forEach(::deleteRecursively)
            }
            try {
                // File.delete reports failure through its Boolean result, which is ignored here;
                // the catch only covers thrown exceptions such as SecurityException.
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmField
        val SHARED_INSTANCE: CommonUtils = CommonUtils()

        @JvmStatic
        fun isPrimitiveOrWrapper(clazz: Class<*>): Boolean {
            // String and the boxed wrapper types, including Void, count as simple values alongside
            // the JVM primitive classes.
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
            // A URI with no query gives an empty map; despite the nullable return type, the code
            // never returns null.
            val query = uri.encodedQuery ?: return Collections.emptyMap()
            val result = LinkedHashMap<String, String?>()
            var start = 0
            do {
                // Each pass handles one name=value pair running from start up to the next '&' or
                // the end of the query.
                val next = query.indexOf('&', start)
                val end = if (next == -1) query.length else next

                var separator = query.indexOf('=', start)
                // An '=' past this pair's end belongs to a later pair, so this pair has no value;
                // for a&b=1 the first pass finds '=' at 3, past end 1, and records a with an empty
                // value.
                if (separator > end || separator == -1) {
                    separator = end
                }

                val name = query.substring(start, separator)
                // Pairs with an empty name, as produced by && or a leading '=', are skipped; a
                // repeated name overwrites the earlier value but keeps its first position in the
                // LinkedHashMap.
                if (!TextUtils.isEmpty(name)) {
                    val value = if (separator == end) "" else query.substring(separator + 1, end)
                    // Decoding happens after splitting, so an encoded & or = inside a name or
                    // value does not split the pair.
                    result[Uri.decode(name)] = Uri.decode(value)
                }
                start = end + 1
            } while (start < query.length)
            // Callers get a read-only view of the map.
            return Collections.unmodifiableMap(result)
        }

        /** Max number of times a repeated frame sequence is kept. */
        private const val MAX_STACK_DUPLICATES: Int = 10


        // 格式化 Firebase 性能监控链接
        @JvmStatic
        fun firebasePerformanceUrl(projectId: String, packageName: String): String {
            // Joins the console host, the project id and the package name, prefixed with android:,
            // into one performance-page path.
            return String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", projectId, packageName)
        }

        @JvmStatic
        fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            // Each known style maps to a pattern fragment; the date and time fragments are joined
            // with one space and parsed with Locale.US, and any other style value throws
            // IllegalArgumentException before a formatter is built.
            val datePart = when (dateStyle) {
                DateFormat.FULL -> ""
                DateFormat.LONG -> ""
                DateFormat.MEDIUM -> ""
                DateFormat.SHORT -> ""
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }

            val timePart = when (timeStyle) {
                // FULL and LONG share one time fragment.
                DateFormat.FULL, DateFormat.LONG -> ""
                DateFormat.MEDIUM -> ""
                DateFormat.SHORT -> ""
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }

            return SimpleDateFormat("$datePart $timePart", Locale.US)
        }

        @JvmStatic
        fun <T : Any?> newHashSetOf(vararg elements: T): HashSet<T> {
            return hashSetOf(*elements)
        }

        @JvmStatic
        fun CharSequence?.isNullOrEmpty(): Boolean {
            return this == null || this.length == 0
        }

        @JvmStatic
        fun startActivityWithTransition(activity: Activity, targetClass: Class<*>, bundle: Bundle?) {
            val intent = Intent(activity, targetClass)
            // A null bundle starts the activity without extras.
            bundle?.let { intent.putExtras(it) }
            activity.startActivity(intent)
            // The animation pair must be set right after startActivity to apply to that
            // transition.
            activity.overridePendingTransition(
                R.anim.page_slide_in_right,
                R.anim.page_slide_out_left
            )
        }

        @JvmStatic
        fun Flow<*>.launchInScope(scope: CoroutineScope) {
            // The Job returned by launchIn is discarded, so the collection can only be stopped by
            // cancelling the scope.
            launchIn(scope)
        }

        // Runs block on the IO dispatcher in the view model's scope and hands its result, or its
        // failure, to onResult on the main thread.
        @JvmStatic
        fun <T> BaseViewModel.launchRequest(block: suspend () -> T, onResult: (Result<T>) -> Unit) {
            viewModelScope.launch {
                val result = try {
                    // Only block runs on IO; after withContext returns, the coroutine resumes on
                    // the scope's own dispatcher before onResult is called.
                    Result.success(withContext(Dispatchers.IO) { block() })
                } catch (e: CancellationException) {
                    // Cancellation is rethrown rather than wrapped as a failure, so when the scope
                    // is cancelled onResult is never called.
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                onResult(result)
            }
        }

        // Runs block on the IO dispatcher in the view model's scope; a failure goes to onError.
        @JvmStatic
        fun BaseViewModel.launchWithDispatcher(block: suspend () -> Unit, onError: (Throwable) -> Unit) {
            // The whole coroutine runs on IO, so unlike launchRequest, onError is also called on
            // an IO thread.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    block()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    onError(e)
                }
            }
        }

        @JvmStatic
        fun reportAccountLoginFail(
            method: String,
            reason: String?,
            code: String,
            message: String?,
        ) {
            // The common keys go in first; the event-specific keys that follow do not overlap with
            // them.
            val params = hashMapOf<String, String?>()
            putCommonParams(params)
            // The method is lowercased; reason and message may be null and are stored as null
            // values.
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
            // Registration failures always report the email-password method.
            params["method"] = "emailpassword".lowercase()
            params["reason"] = reason
            params["code"] = code
            params["message"] = message
            Analytics.logEvent("account_register_fail", params)
        }

        @JvmStatic
        fun putCommonParams(params: HashMap<String, String?>) {
            // The product comes from the app config, and nation holds the current language.
            params["product"] = AppConfig.meta().proId
            params["platform"] = "Android"
            val language = LocalEnvUtil.getLanguage()
            params["nation"] = if (language.isEmpty()) "" else language
            params["module"] = "account"
        }

        @JvmStatic
        fun putLocaleParams(params: LinkedHashMap<String, String?>) {
            var productId: String? = null
            // The check is on a null literal, so it is always true and product_id always comes
            // from the app config.
            if (TextUtils.isEmpty(null)) {
                productId = AppConfig.meta().proId
            }
            params["product_id"] = productId
            val language = LocalEnvUtil.getLanguage()
            params["language"] = if (language.isEmpty()) "" else language
            var region = ""
            // Region is filled with the country only outside the mainland distribution; otherwise
            // it stays an empty string.
            if (!AppConfig.distribution().isMainland) {
                val country = LocalEnvUtil.getCountry()
                region = if ("" == country || country.isNullOrEmpty()) "" else country
            }
            params["region"] = region
        }

        @JvmStatic
        fun Map<String, String?>?.toJsonObject(): JsonObject {
            // A null map yields an empty JsonObject; null values are added as JSON null, as Gson's
            // addProperty does for a null String.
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
            // Navigates by route path with the same slide-in-right and slide-out-left pair that
            // startActivityWithTransition uses.
            ARouter.getInstance().build(route)
                .with(extras)
                .withTransition(R.anim.page_slide_in_right, R.anim.page_slide_out_left)
                .navigation(this)
        }

        @JvmStatic
        fun Random.nextIntInRange(range: IntRange): Int = nextInt(range)

        @JvmStatic
        fun BufferedReader.readAllText(): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            // read returns -1 at end of stream, and only the counted characters are written on
            // each pass; the reader is left open.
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
            onGranted: () -> Unit,
        ) {
            // onGranted runs only when every permission is granted; a partial grant or a denial
            // calls nothing.
            PermissionX.init(this).permissions(permissions)
                .onForwardToSettings(androidx.constraintlayout.core.state.a_2(this))
                .request { allGranted, _, _ -> if (allGranted) onGranted() }
        }

        @JvmStatic
        fun <T : Any?> linkedSetOf(vararg elements: T): Set<T> = setOf(*elements)

        // Shares the upstream flow in the scope.
        @JvmStatic
        fun <T> Flow<T>.createSharedFlow(
            scope: CoroutineScope,
            started: SharingStarted
        ): SharedFlow<T> = shareIn(scope, started)

        /**
         * Runs block with value in the given context and returns its result as Any?.
         */
        @JvmStatic
        suspend fun <V> withContextUndispatched(
            context: CoroutineContext,
            value: V,
            block: suspend (V) -> Any?
        ): Any? = withContext(context) { block(value) }

        // Collects the flow and returns an upstream error instead of throwing it; errors from the collector are rethrown.
        @JvmStatic
        suspend fun <T> Flow<T>.collectUntilCancelled(collector: FlowCollector<T>): Throwable? {
            // catch ends collection at the first upstream exception, so at most one error is
            // stored, and null means the flow completed normally.
            var upstreamError: Throwable? = null
            catch { upstreamError = it }.collect(collector)
            return upstreamError
        }

        @JvmStatic
        fun getChildViews(viewGroup: ViewGroup): ArrayList<View> {
            // Children are returned in index order; the list is a snapshot and does not track
            // later changes to the group.
            val indices = 0 until viewGroup.childCount
            val newArrayList = ArrayList<View>(viewGroup.childCount)
            for (i in indices) {
                newArrayList.add(viewGroup.getChildAt(i))
            }
            return newArrayList
        }

        // Distance from (cx, cy) to the farthest corner of the rectangle (0, 0, x, y).
        @JvmStatic
        fun up(cx: Float, cy: Float, x: Float, y: Float): Float {
            // Signed offsets from the point to the left, top, right and bottom edges of a
            // rectangle anchored at the origin.
            val toLeft = (0.0f - cx).toDouble()
            val toTop = (0.0f - cy).toDouble()
            val toRight = (x - cx).toDouble()
            val toBottom = (y - cy).toDouble()
            val topLeft = Math.hypot(toLeft, toTop).toFloat()
            val topRight = Math.hypot(toRight, toTop).toFloat()
            val bottomRight = Math.hypot(toRight, toBottom).toFloat()
            val bottomLeft = Math.hypot(toLeft, toBottom).toFloat()
            // topLeft wins only if it is strictly largest; otherwise the largest of the others is
            // picked, so with cx=2, cy=3, x=10, y=10 the corners give 3.61, 8.54, 10.63 and 7.28,
            // and bottomRight, 10.63, is returned.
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
        fun <T> Flow<T>.ensureChannelFlow(): Flow<T> = buffer(Channel.BUFFERED)


        /**
         * A context without a Job passes; otherwise a CancellationException is thrown if that job
         * is no longer active.
         */
        @JvmStatic
        fun CoroutineContext.ensureActive() {
            get(Job)?.ensureJobActive()
        }

        @JvmStatic
        fun Activity.finishWithTransition() {
            // Uses the reverse slide pair of startActivityWithTransition, so the closing page
            // leaves to the right.
            finish()
            overridePendingTransition(R.anim.page_slide_in_left, R.anim.page_slide_out_right)
        }

        @JvmStatic
        fun Activity?.finishWithAnimation() {
            // A null or already finishing activity is ignored, so a second call does not run the
            // transition again.
            if (null != this && !this.isFinishing) {
                finish()
                overridePendingTransition(
                    com.dratalor.account.main.R.anim.account_translate_left_in,
                    com.dratalor.account.main.R.anim.account_translate_right_out
                )
            }
        }

        // Returns the first value matching the predicate.
        @JvmStatic
        suspend fun <T> Flow<T>.firstMatching(predicate: suspend (T) -> Boolean): T = first(predicate)

        /**
         * flowOn changes only the context of the operators upstream of this call; collection stays
         * in the caller's context.
         */
        @JvmStatic
        fun <T> Flow<T>.flowOnContext(context: CoroutineContext): Flow<T> = flowOn(context)

        @JvmStatic
        fun stackTraceToString(stackTrace: Array<StackTraceElement>): String {
            return buildString {
                // Every frame, the last one included, ends with a line break; an empty array gives
                // an empty string.
                stackTrace.forEach { appendLine(it.toString()) }
            }
        }

        @JvmStatic
        suspend fun <T> getOrCreateResult(block: (CancellableContinuation<T>) -> Unit): T =
            suspendCancellableCoroutine(block)


        @JvmStatic
        fun getOrEmpty(key: String?, map: Map<String?, String?>?): String {
            // A null map, a missing key or a null value all give an empty string.
            val values = map ?: return ""
            return values[key] ?: ""
        }


        @JvmStatic
        fun String?.isBlank(): Boolean {
            // Whitespace-only strings count as blank, as do null and empty ones.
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
                // Null or blank input returns null before any hashing; any exception thrown during
                // hashing also gives null.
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
                // The prefix stores the string's UTF-16 char count, not the byte count of the
                // UTF-8 payload, as four little-endian bytes; for example, a string of one é gives
                // a prefix of 1 while its UTF-8 form is 2 bytes.
                val lengthBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(this.length).array()

                val bos = ByteArrayOutputStream(this.length)
                // Closing the gzip stream through use writes the gzip trailer before the bytes are
                // read out below.
                GZIPOutputStream(bos).use { gzip ->
                    gzip.write(this.toByteArray(charset("UTF-8")))
                }
                bos.close()
                // Output layout is the 4-byte length prefix followed by the gzip bytes, so the
                // total size is the gzip size plus 4.
                val finalBytes = ByteArray(bos.toByteArray().size + 4)
                System.arraycopy(lengthBytes, 0, finalBytes, 0, 4)
                System.arraycopy(bos.toByteArray(), 0, finalBytes, 4, bos.toByteArray().size)

                // URL_SAFE alone swaps + and / for - and _ but keeps padding and line breaks; any
                // exception in this method yields an empty string.
                Base64.encodeToString(finalBytes, Base64.URL_SAFE)
            } catch (e: Exception) {
                ""
            }
        }
    }
}
