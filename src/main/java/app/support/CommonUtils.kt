/*
 * Holds app-wide helpers: legal link selection, spreading a successful login, background login
 * tasks, styled toasts, DES and SHA-1 helpers, hops to the main thread, process and permission
 * checks, error JSON, opening the app store and looking up the local IPv4 address. Most methods
 * stand alone and keep no state. onLoginSuccess is the one whose order matters: it caches the
 * user, then notifies the login bus, then the close channel. Several collection and range helpers
 * reuse standard-library names, so a caller's imports decide which version runs.
 */
package app.support

import android.app.Activity
import bg.CommonUtils.Companion.finishWithTransition
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.cache.LoginDataCache
import app.login.LoginStateBus
import app.login2.TaskRunnable
import app.prefs.DeviceUtils
import account2.BaseUserInfo
import com.android.billingclient.api.BillingResult
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.event.LiveEventBus
import com.melvovan.picwish.lib.base.R
import config.AppConstants
import app.login.event.LoginEvent
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.Enumeration
import java.util.HashMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject

object CommonUtils {

    fun invokeLegalLink(
        activity: Activity,
        isPrivacy: Boolean,
        onClick: (key: String, pathUrl: String) -> Unit
    ) {
        // key is assigned inside each branch, so the label and the URL always come from the same
        // privacy-or-terms choice.
        val key: String
        val pathUrl = if (isPrivacy) {
            key = activity.getString(R.string.key_setting_users_protect)
            // A non-mainland distribution picks the international host, and a mainland one picks
            // the domestic host.
            if (!AppConfig.distribution().isMainland) "https://intl-site.example/aichat-privacy?isapp=1" else "https://cn-site.example/aichat-privacy?isapp=1"
        } else {
            key = activity.getString(R.string.key_setting_service_agreement)
            if (!AppConfig.distribution().isMainland) "https://intl-site.example/aichat-terms?isapp=1" else "https://cn-site.example/aichat-terms?isapp=1"
        }
        onClick(key, pathUrl)
    }

    /** An account change closes the account screen (its AccountInfoEvent observer's case). */
    fun onAccountInfoChanged(activity: Activity) {
        activity.finishWithTransition()
    }

    /**
     * The user is cached before any observer is notified, and an empty value is then posted on the
     * account_same_close channel.
     */
    @JvmStatic
    fun onLoginSuccess(loginSuccessEvent: LoginEvent.AccountLoginResult) {
        //保存登陆信息
        LoginDataCache.instance.save(loginSuccessEvent.userInfo)
        //发送登录成功广播
        LoginStateBus.postLoginState(loginSuccessEvent)
        LiveEventBus.get().with("account_same_close").postValue("")
    }

    fun <T, K : T> arrayListOf(vararg elements: K): ArrayList<T> {
        // An empty vararg gets a new empty list, otherwise a copy of the elements. The K : T bound
        // lets a list of the wider type T be built from narrower arguments.
        return if (!elements.isNotEmpty()) {
            ArrayList()
        } else {
            ArrayList<T>(elements.asList())
        }
    }

    /**
     * Sizes 0 and 1 are replaced by an immutable empty or singleton list. Longer lists come back
     * as the same instance.
     */
    fun <T> normalizeList(list: List<T?>): List<T?> {
        return when (list.size) {
            0 -> emptyList()
            1 -> singletonListOf(list[0])
            else -> list
        }
    }

    @JvmStatic
    fun runLoginTask(context: Context, user: BaseUserInfo, refCode: String?, loginType: String) {
        // execute hands the work to the long-task pool and returns at once. The trailing 0 is
        // passed to TaskRunnable unchanged.
        ThreadManager.getLongPool().execute(
            TaskRunnable(
                user,
                loginType,
                refCode,
                context,
                0
            )
        )
    }

    fun showToast(context: Context?, text: String?) {
        if (context == null) {
            return
        }
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        // The layout is inflated with no parent. The cast below requires its root to be a
        // TextView, or a ClassCastException is thrown.
        val inflate = LayoutInflater.from(context).inflate(R.layout.toast_picwish, null)
        val shapeAppearanceModel = ShapeAppearanceModel()
        val shapeAppearanceBuilder = shapeAppearanceModel.toBuilder()
        // The radius is 10dp in system density plus 0.5 and stays a Float, so density 3.0 gives
        // 30.5px.
        shapeAppearanceBuilder.setAllCornerSizes(
            ((0.5f + 10f * Resources.getSystem().displayMetrics.density)).toFloat()
        )
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceBuilder.build())
        shapeDrawable.setFillColor(
            ContextCompat.getColorStateList(
                context,
                com.melvovan.picwish.lib.base.R.color.color99000000
            )
        )
        ViewCompat.setBackground(inflate, shapeDrawable)
        (inflate as TextView).text = text
        toast.view = inflate
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    infix fun Int.until(to: Int): IntRange {
        // to - 1 would overflow at Int.MIN_VALUE, so that case returns the empty range. For
        // example, 2 until 5 gives 2..4, and 5 until 5 gives the empty 5..4.
        if (to <= Int.MIN_VALUE) return IntRange.EMPTY
        return this .. to - 1
    }

    /**
     * Keeps first, last and direction, and negates the new step for a descending receiver, so (10
     * downTo 1) step 3 yields 10, 7, 4, 1.
     */
    infix fun IntProgression.step(step: Int): IntProgression {
        require(step > 0) { "Step must be positive, was: $step." }
    return IntProgression .fromClosedRange(first, last, if (this.step > 0) step else -step)
    }

    /**
     * The declared return is Unit, but every call throws.
     */
    fun throwIndexOverflow(): Unit = throw ArithmeticException("Index overflow has happened.")

    /**
     * model is a Cipher mode constant. DECRYPT_MODE expects Base64 input without line wraps and
     * returns the plaintext string. Any other mode encrypts the string's bytes and returns Base64
     * without wraps. Any exception, such as a bad key, bad Base64 or bad padding, is logged
     * through DeviceUtils and gives null.
     */
    fun desCrypt(model: Int, value: String, key: String): String? {
        return try {
            val rawKeyData = key.toByteArray()
            val k = SecretKeySpec(rawKeyData, "DES")
            val c = Cipher.getInstance("DES")
            c.init(model, k)
            val encrypted: ByteArray =
                c.doFinal(if (model == Cipher.DECRYPT_MODE) Base64.decode(value, Base64.NO_WRAP) else value.toByteArray())
            if (model == Cipher.DECRYPT_MODE) String(encrypted) else Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            DeviceUtils.printStackTraceToString(e)
            null
        }
    }

    // 获取Application的名字
    @Synchronized
    @JvmStatic
    fun getAppName(context: Context): String? {
        // Stays null if the package lookup or the label lookup throws. For example, a labelRes of
        // 0 makes getString throw, so null is returned. @Synchronized serialises calls on this
        // object.
        var labelName: String? = null
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                context.packageName, 0
            )
            val labelRes = packageInfo.applicationInfo!!.labelRes
            labelName = context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            AppConstants.logLevel
        }
        return labelName
    }

    fun sha1Hex(content: String?): String? {
        try {
            // Null, empty or whitespace-only input gives null. Otherwise the result is the SHA-1
            // of the default-charset bytes as 40 hex characters.
            if (content.isNullOrBlank()) return null
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(content!!.toByteArray())
            val sha1bytes = digest.digest()
            val sb = StringBuilder()
            for (i in sha1bytes.indices) {
                // Formatter treats a negative Byte as unsigned 8-bit, so -1 prints as ff and each
                // byte adds exactly two lowercase digits.
                sb.append(String.format("%02x", sha1bytes[i]))
            }
            return sb.toString()
        } catch (ex: Exception) {
            return null
        }
    }

    fun runOnMainThread(runnable: Runnable) {
        // On the main looper the runnable runs inline before this returns. Otherwise it is posted
        // through a new main-looper Handler and runs later, after this method returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run()
        } else {
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    /**
     * 判断app是否是主进程。
     *
     * @param context applicationContext
     * @return true为当前是主进程，或未开启检查。
     */
    @Synchronized
    fun isFeatureAvailable(context: Context): Boolean {
        val result: Boolean
        result = try {
            // With the check disabled, or if the check throws, the feature counts as available.
            if (AppConstants.checkMainProcess) {
                ProcessUtils.isMainProcess(context)
            } else {
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppConstants.logLevel
            // 发生异常是默认当前为可用
            true
        }
        return result
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        // Asks PackageManager whether this app's own package holds the permission.
        return (context.packageManager.checkPermission(
            permission,
            context.packageName
        ) == PackageManager.PERMISSION_GRANTED)
    }

    internal fun <T> StringBuilder.appendValue(value: T, transform: ((T) -> CharSequence)?) {
        // A transform always wins. The CharSequence? case also catches null, which StringBuilder
        // appends as the text null.
        when {
            transform != null -> append(transform(value))
            value is CharSequence? -> append(value)
            value is Char -> append(value)
            else -> append(value.toString())
        }
    }

    /**
     * Always returns a new mutable ArrayList holding a copy of the elements.
     */
    fun <T> mutableListOf(vararg elements: T): ArrayList<T> =
        if (elements.isNotEmpty()) ArrayList(elements.asList()) else ArrayList()

    fun requireTrue(value: Boolean) {
        if (!value) {
            throw IllegalArgumentException()
        }
    }

    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    /**
     * With no pending cause, an exception from close propagates. With a cause, a failure in close
     * is added to it as suppressed, so the caller's original exception is not replaced.
     */
    fun Closeable?.closeFinally(cause: Throwable?) = when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }

    @JvmStatic
    fun dpToPx(px: Float): Int {
    // The argument is scaled as dp by the system density and rounded half up. For example, 15 at
    // density 2.75 gives 41.25 + 0.5, which truncates to 41.
    val densityDpi = Resources.getSystem().displayMetrics.density
    return (px * densityDpi + 0.5f).toInt()
}

    @JvmStatic
    fun billingErrorJson(billingResult: BillingResult, type: String?): String {
        // The numeric response code is sent as text in code, and the debug message goes in
        // message.
        return buildErrorJson(
            type,
            billingResult.responseCode.toString(),
            billingResult.debugMessage
        )
    }

    @JvmStatic
    fun buildErrorJson(type: String?, code: String?, message: String?): String {
        val error = JSONObject()
        // org.json drops a key whose value is null, so null arguments are left out of the JSON,
        // and any put failure is ignored.
        try {
            error.put("code", code)
            error.put("message", message)
            error.put("error", type)
        } catch (e: Exception) {
        }
        return error.toString()
    }

    /**
     * An empty list gives -1.
     */
    fun lastIndex(list: List<*>): Int = list.size - 1

    fun formatTime(timeMillis: Long): String =
        com.pelnemex.common.date.DateShowUtil.getFormatDate(timeMillis, "yyyy-MM-dd HH:mm:ss")

    fun getScreenWidth(): Int {
        // Reads the system resources, so the result does not depend on the calling context.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun openAppStore(context: Context) {
        // Tries the market scheme first. If starting it throws, it falls back to the web store
        // page, and a second failure is only printed.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.packageName)
                )
            )
        } catch (anfe: Exception) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun <T> singletonListOf(element: T): List<T> {
        return Collections.singletonList(element)
    }

    fun <T> listOfElements(vararg elements: T): List<T> {
        // asList returns a fixed-size view backed by the vararg array.
        return if (elements.size > 0) elements.asList() else emptyList()
    }

    @JvmStatic
    fun getLocalIp(): String {
        // Stays empty when the feature is off, when no address matches or when any exception
        // occurs.
        var ip = ""
        try {
            if (AppConstants.localIpEnabled) {
                var lastIp = ""
                val niFaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                while (niFaces.hasMoreElements()) {
                    val ni: NetworkInterface = niFaces.nextElement()
                    val enumIpAddr: Enumeration<InetAddress> = ni.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val mInetAddress: InetAddress = enumIpAddr.nextElement()
                        if (!mInetAddress.isLoopbackAddress && mInetAddress is Inet4Address) {
                            // Each match overwrites lastIp, so the last non-loopback IPv4 address
                            // in enumeration order is the one returned.
                            lastIp = mInetAddress.hostAddress
                        }
                    }
                }
                ip = lastIp
            }
        } catch (ex: Exception) {
        }
        return ip
    }

}
