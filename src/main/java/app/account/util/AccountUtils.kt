/*
 * Gathers the helpers behind the account screens: toggling password visibility in an EditText, a
 * per-character cost lookahead that picks one of six modes, URL encoding and query parsing, RSA
 * public-key parsing and hex encryption, reading messages out of JSON replies, masking phone
 * numbers and e-mails, a small size-capped log file, and analytics and login-state reporting.
 * Nearly everything sits in the companion object and holds no state beyond the shared
 * localizedResources cache and the three log settings. encodeRfc3986 builds on urlEncode, and
 * computeStrength uses findMinimumIndices, isHighLatin and isBreakCharacter. logDir, logFileName
 * and logHeader must be assigned before logException or writeLogFile can write anything.
 */
package app.account.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.Base64
import android.util.Log
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import analytics.Analytics
import app.login.LoginStateBus
import app.login.event.LoginEvent
import app.ui.observer.AppContext
import bg.CommonUtils
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.logger.Logger
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity
import app.utils.AppHelper
import org.json.JSONObject
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern
import javax.crypto.Cipher
import kotlin.math.ceil

/**
 * The only instance method reads and fills the companion field localizedResources, so every
 * instance shares one cached Resources.
 */
class AccountUtils {

    // 简体中文国家码
    fun getSimplifiedChineseResources(context: Context): Resources {
        // Double-checked locking on this instance. The cache is built from the first context
        // passed in, and later calls return that same object whatever context they supply.
        if (localizedResources == null) {
            synchronized(this) {
                if (localizedResources == null) {
                    // 创建简体中文的Locale
                    localizedResources =
                        createLocalizedResources(context, Locale.SIMPLIFIED_CHINESE)
                }
            }
        }
        return localizedResources as Resources
    }

    companion object {
        /**
         * primaryInstance and secondaryInstance are separate objects, but both lock on themselves
         * while filling the same companion cache.
         */
        @JvmField
        val primaryInstance: AccountUtils = AccountUtils()

        @JvmField
        val secondaryInstance: AccountUtils = AccountUtils()

        const val CONTENT: String = "content"
        const val MEDIA: String = "media"

        @JvmStatic
        fun isMediaStoreUri(imageUri: Uri?): Boolean {
            return imageUri != null && CONTENT == imageUri.scheme && MEDIA == imageUri.authority
        }

        /**
         * Written only by getSimplifiedChineseResources and never reset, so it keeps the
         * Simplified Chinese Resources for the life of the process.
         */
        @JvmField
        var localizedResources: Resources? = null
        const val BACKGROUND_IMAGE_SUFFIX: String = ".jpg"

        // 创建配置指定Locale的Resources
        @JvmStatic
        fun createLocalizedResources(
            context: Context,
            locale: Locale,
        ): Resources {
            // Copies the context's current configuration so that only the locale changes. If
            // building the configuration context throws, the context's own Resources are returned
            // instead, and the caller gets the default locale with no error.
            return try {
                // 创建新的Configuration对象，并设置新的Locale
                val configuration = Configuration(context.getResources().configuration)
                configuration.setLocale(locale)

                // 创建新的Context对象，并使用新的Configuration对象
                context.createConfigurationContext(configuration)
                    .getResources()
            } catch (e: Exception) {
                context.getResources()
            }
        }


        // 图片缓存目录
        @JvmStatic
        fun getCutoutCacheDir(context: Context): String {
            // Produces "<cacheDir>/cutout". createTempImageUri creates that directory on demand.
            return context.cacheDir.absolutePath + File.separator + "cutout"
        }

        /**
         * Changing the transformation method puts the cursor back at the start, so both toggles
         * move the selection to the end of the current text afterwards.
         */
        @JvmStatic
        fun hidePassword(editText: EditText) {
            val methodHided: TransformationMethod = PasswordTransformationMethod.getInstance()
            editText.transformationMethod = methodHided
            editText.setSelection(editText.text.length)
        }

        @JvmStatic
        fun showPassword(editText: EditText) {
            val methodShowing: TransformationMethod = HideReturnsTransformationMethod.getInstance()
            editText.transformationMethod = methodShowing
            editText.setSelection(editText.text.length)
        }

        @JvmStatic
        fun isPasswordVisible(editText: EditText): Boolean {
            val tm = editText.transformationMethod
            // Only HideReturnsTransformationMethod counts as visible. A null method or any other
            // method, password masking included, gives false.
            return tm != null && tm is HideReturnsTransformationMethod
        }

        /**
         * Looks ahead from currIndex and picks the cheapest of the six modes (0..5) for the rest of the text,
         * starting from the mode given by lastPwdLevel.
         */
        @JvmStatic
        fun computeStrength(password: String, currIndex: Int, lastPwdLevel: Int): Int {
            // Once the index has passed the end of the text there is nothing left to look at, so
            // the mode it started from is returned unchanged.
            if (currIndex >= password.length) {
                return lastPwdLevel
            }

            val currMinLevel: FloatArray
            // Each slot holds the running cost of one mode. lastPwdLevel must be in 0..5, or the
            // write at currMinLevel[lastPwdLevel] throws ArrayIndexOutOfBoundsException.
            if (lastPwdLevel == 0) {
                currMinLevel = floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
            } else {
                // Leaving the current mode costs one unit more than starting fresh, so the mode
                // already in use starts at zero.
                currMinLevel = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
                currMinLevel[lastPwdLevel] = 0f
            }

            // count is the number of characters read past currIndex, and it drives the early
            // decision after four characters.
            var count = 0
            while (true) {
                // end of the text reached: choose the mode with the lowest cost
                if (currIndex + count == password.length) {
                    val arr2 = ByteArray(6)
                    val arr = IntArray(6)
                    val min = findMinimumIndices(currMinLevel, arr, arr2)
                    var countSum = 0
                    for (ss in 0..5) {
                        countSum += arr2[ss]
                    }
                    // Mode 0 wins every tie at the end of the text. Other modes win only as the
                    // single cheapest; ties among them fall back to 1.
                    if (arr[0] == min) {
                        return 0
                    }
                    if (countSum == 1 && arr2[5] > 0) {
                        return 5
                    }
                    if (countSum == 1 && arr2[4] > 0) {
                        return 4
                    }
                    if (countSum == 1 && arr2[2] > 0) {
                        return 2
                    }
                    if (countSum == 1 && arr2[3] > 0) {
                        return 3
                    }
                    return 1
                }
                val currChar = password.get(currIndex + count)
                count++
                if (currChar in '0'..'9') {
                    // Two digits share one unit in mode 0. Any other character first rounds up a
                    // pending half unit: from 0.5, the letter 'a' gives ceil(0.5)+1 = 2.
                    currMinLevel[0] += 0.5f
                } else if (isHighLatin(currChar)) {
                    currMinLevel[0] = ceil(currMinLevel[0].toDouble()).toFloat() + 2f
                } else {
                    currMinLevel[0] = ceil(currMinLevel[0].toDouble()).toFloat() + 1f
                }

                // Modes 1 and 2 charge two thirds of a unit for space, digits and one letter case
                // (upper for 1, lower for 2), twice that for other characters, and 2.67 for the
                // 0x80..0xFF range.
                if ((currChar == ' ' || currChar in '0'..'9') || currChar in 'A'..'Z') {
                    currMinLevel[1] += 0.6666667f
                } else if (isHighLatin(currChar)) {
                    currMinLevel[1] += 2.6666667f
                } else {
                    currMinLevel[1] += 1.3333334f
                }
                if ((currChar == ' ' || currChar in '0'..'9') || currChar in 'a'..'z') {
                    currMinLevel[2] += 0.6666667f
                } else if (isHighLatin(currChar)) {
                    currMinLevel[2] += 2.6666667f
                } else {
                    currMinLevel[2] += 1.3333334f
                }
                // Mode 3 is cheap only for the characters accepted by isBreakCharacter. Anything
                // else costs several units.
                if (isBreakCharacter(currChar)) {
                    currMinLevel[3] += 0.6666667f
                } else if (isHighLatin(currChar)) {
                    currMinLevel[3] += 4.3333335f
                } else {
                    currMinLevel[3] += 3.3333333f
                }
                // Mode 4 charges 0.75 for any character from space up to '^'. Mode 5 charges one
                // unit per character whatever it is.
                if (currChar in ' '..'^') {
                    currMinLevel[4] += 0.75f
                } else if (isHighLatin(currChar)) {
                    currMinLevel[4] += 4.25f
                } else {
                    currMinLevel[4] += 3.25f
                }
                currMinLevel[5] += 1f
                // decide early once at least four characters have been looked at
                if (count >= 4) {
                    // Worked example from mode 0 on "1234": costs become [2, 3.67, 3.67, 3.67, 4,
                    // 5.25], ceilings [2,4,4,4,4,6], and mode 0 is strictly cheapest, so 0 is
                    // returned.
                    val arr = IntArray(6)
                    val arr2 = ByteArray(6)
                    findMinimumIndices(currMinLevel, arr, arr2)
                    var countSum = 0
                    for (ss in 0..5) {
                        countSum += arr2[ss]
                    }
                    if ((arr[0] < arr[5]) && (arr[0] < arr[1]) && (arr[0] < arr[2]) && (arr[0] < arr[3])
                        && (arr[0] < arr[4])
                    ) {
                        return 0
                    }
                    // The branch is entered only when mode 5 is not cheaper than mode 0 and at
                    // least one of modes 1..4 shares the minimum. A unique cheapest 4, 2 or 3 is
                    // returned at once.
                    if (arr[5] >= arr[0]) {
                        if ((arr2[1] + arr2[2] + arr2[3] + arr2[4]) != 0) {
                            if (countSum == 1 && arr2[4] > 0) {
                                return 4
                            }
                            if (countSum == 1 && arr2[2] > 0) {
                                return 2
                            }
                            if (countSum == 1 && arr2[3] > 0) {
                                return 3
                            }
                            // Mode 1 needs a lead of more than one unit over modes 0, 2, 4 and 5.
                            // It wins outright if it is also cheaper than mode 3.
                            val next = arr[1] + 1
                            if (next < arr[0] && next < arr[5] && next < arr[4] && next < arr[2]) {
                                if (arr[1] < arr[3]) {
                                    return 1
                                }
                                if (arr[1] == arr[3]) {
                                    // On a tie with mode 3, the loop scans ahead through break
                                    // characters. Reaching '\r', '*' or '>' picks 3; the first
                                    // non-break character, or the end of the text, picks 1.
                                    var j = currIndex + count + 1
                                    while (j < password.length) {
                                        val c = password.get(j)
                                        if (c == '\r' || c == '*' || c == '>') {
                                            return 3
                                        }
                                        if (!isBreakCharacter(c)) {
                                            break
                                        }
                                        j++
                                    }
                                    return 1
                                }
                            }
                            // No clear winner yet, so one more character is read and all costs are
                            // updated again.
                            continue
                        }
                    }
                    // Reached when mode 5 is cheaper than mode 0, or when none of modes 1..4 is
                    // among the minimum.
                    return 5
                }
            }
        }

        @JvmStatic
        fun isHighLatin(currChar: Char): Boolean {
            // Inclusive range 0x80..0xFF. Characters above it, such as CJK, take the plain "other"
            // cost in every mode.
            return currChar.code >= 0x80 && currChar.code <= 0xff
        }

        /**
         * Rounds each cost up into arr, returns the smallest rounded value, and marks each slot
         * equal to it with 1 in arr2. For example, [1.5, 2, 2, 3, 3, 4] gives arr [2,2,2,3,3,4], a
         * minimum of 2 and arr2 [1,1,1,0,0,0].
         */
        @JvmStatic
        fun findMinimumIndices(
            currMinLevel: FloatArray,
            arr: IntArray,
            arr2: ByteArray,
        ): Int {
            Arrays.fill(arr2, 0.toByte())
            var min = Int.MAX_VALUE
            for (i in 0..5) {
                arr[i] = ceil(currMinLevel[i].toDouble()).toInt()
                if (min > arr[i]) {
                    // A new, lower minimum clears the earlier marks, so arr2 flags only the slots
                    // tied at the final minimum.
                    Arrays.fill(arr2, 0.toByte())
                    min = arr[i]
                }
                if (min == arr[i]) {
                    arr2[i]++
                }
            }
            return min
        }

        @JvmStatic
        fun isBreakCharacter(currChar: Char): Boolean {
            // Carriage return, '*', '>', space, digits and uppercase ASCII letters. Lowercase
            // letters are not included.
            return ((currChar == '\r') || (currChar == '*')) || (currChar == '>') || (currChar == ' ') || (currChar in '0'..'9') || (currChar in 'A'..'Z')
        }

        const val TEMP_IMG_PREFIX: String = "PicWish_"

        // 在缓存目录中创建临时图片并返回其FileProvider Uri
        @JvmStatic
        @Throws(IOException::class)
        fun createTempImageUri(context: Context): Uri {
            // mkdir creates only the last directory level, relying on cacheDir already existing.
            val dir = getCutoutCacheDir(context)
            val cutoutDir = File(dir)
            if (!cutoutDir.exists()) {
                cutoutDir.mkdir()
            }
            // createTempFile already creates an empty file with a unique name, so the
            // createNewFile call after it does not create a second one.
            val tempImage = File.createTempFile(TEMP_IMG_PREFIX, BACKGROUND_IMAGE_SUFFIX, cutoutDir)
            tempImage.createNewFile()
            // The authority must match a FileProvider declared by the app with a path that covers
            // the cache directory, or getUriForFile throws IllegalArgumentException.
            val authority: String = context.packageName + ".fileprovider"
            return FileProvider.getUriForFile(context, authority, tempImage)
        }

        /**
         * stripe:password交错
         * abc
         * def
         * 此方法实现交错字符串产生的密码：adbecf
         *
         * @param stripe
         * @param password
         * @return 密码
         */
        @JvmStatic
        fun interleave(stripe: String, password: String): String {
            // stripe must be the same length as password or exactly one character longer. For
            // example, "abc" with "de" gives "adbec", while "ab" with "abc" throws.
            if (stripe.length - password.length < 0 || ((stripe.length - password.length) > 1)) {
                throw IllegalArgumentException("Invalid input received")
            }

            val newStr = StringBuilder(stripe.length + password.length)
            for (i in 0 until stripe.length) {
                newStr.append(stripe[i])
                // When stripe is one character longer, its last character is appended with no
                // partner.
                if ((password.length) > i) {
                    newStr.append(password[i])
                }
            }
            return newStr.toString()
        }

        /**
         * RFC3986规范的url编码。
         *
         * @param s 字符串
         * @return url编码后的字符串
         */
        @JvmStatic
        fun encodeRfc3986(s: String?): String {
            // Null gives an empty string. Otherwise URLEncoder output is adjusted to RFC 3986: "a
            // b*~" encodes to "a+b*%7E" and ends as "a%20b%2A~".
            if (s == null) return ""
            val sbuf = StringBuilder()
            val encoded = urlEncode(s)
            val l = encoded.length
            var ch: Int
            var i = 0
            while (i < l) {
                ch = encoded[i].code
                if (((ch in 'A'.code..'Z'.code) || (ch in 'a'.code..'z'.code)
                            || (ch in '0'.code..'9'.code) || (ch == '-'.code) || (ch == '.'.code) || (ch == '_'.code)
                            || (ch == '~'.code))
                ) {
                    sbuf.append(ch.toChar())
                } else if (ch == '*'.code) {
                    sbuf.append("%2A")
                } else if (ch == '+'.code) {
                    sbuf.append("%20")
                } else if ((ch == '%'.code) && (i + 2 < l) && (encoded[i + 1].code == '7'.code) && (encoded[i + 2].code == 'E'.code)
                ) {
                    sbuf.append('~')
                    i += 2
                } else {
                    sbuf.append(ch.toChar())
                }
                i++
            }
            return sbuf.toString()
        }


        /**
         * 解析http请求参数。
         *
         * @param queryString 字符串
         * @param decodeFlag  是否需要解码。true：需要
         * @return 参数名与参数值映射。
         */
        @JvmStatic
        fun parseQueryParams(
            queryString: String?,
            decodeFlag: Boolean,
        ): TreeMap<String, String> {
            // TreeMap sorts the keys, and a repeated key keeps the value of its last occurrence.
            val p: TreeMap<String, String> = TreeMap<String, String>()

            if (queryString == null) return p

            // Trailing empty segments are dropped. Inner empty segments, such as those from
            // "a=1&&b=2", yield [""] and are skipped below.
            val qArray: Array<String> = queryString.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (q: String in qArray) {
                // Pattern.split drops trailing empty strings, so "a=" becomes ["a"] and is stored
                // as a with an empty value. "a=1=2" has three parts and is also stored as a with
                // an empty value.
                val pv: Array<String> = Pattern.compile("=").split(q)
                if (pv.size == 2) {
                    if (decodeFlag) {
                        p.put(urlDecode(pv[0]), urlDecode(pv[1]))
                    } else p.put(pv[0], pv[1])
                } else {
                    // An entry with no key, such as an empty segment, is ignored. "=x" still
                    // splits into two parts and is stored under an empty key.
                    if (!TextUtils.isEmpty(pv[0])) {
                        if (decodeFlag) {
                            p.put(urlDecode(pv[0]), "")
                        } else p.put(pv[0], "")
                    }
                }
            }

            return p
        }

        /**
         * url解码函数。
         *
         * @param s 原字符串
         * @return 解码后的字符串
         */
        @JvmStatic
        fun urlDecode(s: String?): String {
            if (s == null) {
                return ""
            }
            try {
                // Null gives an empty string. Malformed percent escapes make URLDecoder throw
                // IllegalArgumentException, which is not caught here.
                return URLDecoder.decode(s, "UTF8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e.message, e)
            }
        }

        /**
         * url编码函数。
         *
         * @param s 原字符串
         * @return 编码后的字符串
         */
        @JvmStatic
        fun urlEncode(s: String?): String {
            if (s == null) {
                return ""
            }
            try {
                return URLEncoder.encode(s, "UTF8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e.message, e)
            }
        }

        @JvmStatic
        fun throwIllegalCharacter(c: Char) {
            // Zero-pads the code to four hex digits, so 'A' is reported as 0x0041. A Char code
            // never needs more than four digits.
            val hex = Integer.toHexString(c.code)
            val padded = "0000".substring(0, 4 - hex.length) + hex
            throw IllegalArgumentException("Illegal character: $c (0x$padded)")
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed, as for an exclusive end index. Only a larger value
            // throws.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }


        /**
         * 将公钥字符串解析为RSA公钥
         *
         * @param responseStr
         * @return
         */
        @JvmStatic
        @Throws(Exception::class)
        fun parsePublicKey(responseStr: String): PublicKey {
            try {
                // Expects Base64 of a DER X.509 SubjectPublicKeyInfo. Invalid Base64 makes
                // Base64.decode throw IllegalArgumentException, which none of the catches below
                // handles.
                val decode: ByteArray? = Base64.decode(responseStr, Base64.DEFAULT)
                val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
                val keySpec: X509EncodedKeySpec = X509EncodedKeySpec(decode)
                return keyFactory.generatePublic(keySpec)
            } catch (e: NoSuchAlgorithmException) {
                throw Exception("无此算法")
            } catch (e: InvalidKeySpecException) {
                throw Exception("公钥非法")
            } catch (e: NullPointerException) {
                throw Exception("公钥数据为空")
            }
        }

        /**
         * 使用公钥rsa加密
         *
         * @param strPlain     原明文
         * @param publicKeyPem 公钥, 使用PKCS1Padding模式
         * @return 16进制大写字符串，失败时返回空字符串
         */
        @JvmStatic
        fun encryptRsaToHex(strPlain: ByteArray, publicKeyPem: PublicKey): String {
            try {
                // With PKCS#1 v1.5 padding the plaintext can be at most the key size in bytes
                // minus 11. Longer input, or any other failure, ends in the catch and returns "".
                val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKeyPem)
                val buffer: ByteArray = cipher.doFinal(strPlain)
                val result: StringBuffer = StringBuffer(buffer.size)
                for (b: Byte in buffer) {
                    // Masking with 0xFF avoids sign extension. A single hex digit gets a leading
                    // zero, so 0x0A becomes "0A" and a 2048-bit key always yields 512 characters.
                    val hexString: String = Integer.toHexString(b.toInt() and 0xFF)
                    if (hexString.length < 2) {
                        result.append(0)
                    }
                    result.append(hexString.uppercase(Locale.getDefault()))
                }
                return result.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        @JvmStatic
        fun getResultDescription(response: JSONObject?): String {
            try {
                // Prefers the "resultDesc" field and otherwise returns the whole JSON text; null
                // gives "". getErrorDescription adds a "desc" fallback before the whole text.
                return if (response != null) {
                    if (response.has("resultDesc")) {
                        response.optString("resultDesc")
                    } else response.toString()
                } else ""
            } catch (e: Exception) {
                e.printStackTrace()
                return response.toString()
            }
        }

        @JvmStatic
        fun getErrorDescription(json: JSONObject?): String {
            try {
                return if (json != null) {
                    if (json.has("resultDesc")) {
                        json.optString("resultDesc")
                    } else if (json.has("desc")) {
                        json.optString("desc")
                    } else json.toString()
                } else ""
            } catch (e: Exception) {
                e.printStackTrace()
                return json.toString()
            }
        }

        @JvmStatic
        fun startShanYanOneKeyActivity(
            context: Context,
            operator: String?,
            accessCode: String?,
            number: String?,
            gwAuth: String?,
            isFinish: Boolean,
            time: Long,
            stepTime: Long,
            beginTime: Long,
        ) {
            // Every argument is passed as an extra under its parameter name. The new-task flag
            // lets the activity start from a context that is not an Activity.
            val intent = Intent(context, ShanYanOneKeyActivity::class.java)
            intent.putExtra("operator", operator)
            intent.putExtra("accessCode", accessCode)
            intent.putExtra("number", number)
            intent.putExtra("gwAuth", gwAuth)
            intent.putExtra("isFinish", isFinish)
            intent.putExtra("time", time)
            intent.putExtra("stepTime", stepTime)
            intent.putExtra("beginTime", beginTime)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        // 清除系统属性，并删除外部存储中对应的配置文件
        @JvmStatic
        fun clearSystemConfig(key: String): String? {
            try {
                // Any Throwable from clearing the property, such as a SecurityException, is
                // swallowed, and the file step still runs.
                System.clearProperty(key)
            } catch (ignored: Throwable) {
            }
            var result: String? = ""
            if (TextUtils.isEmpty("")) {
                // Looks for "<external storage root>/.SystemConfig/<key>". The method returns ""
                // after calling delete on an existing file, whatever delete reports, and null when
                // storage is unavailable, the file is missing or an exception occurs.
                val path = ".SystemConfig" + File.separator + key
                try {
                    if (AppHelper.isExternalStorageAvailable()) {
                        val absolutePath = Environment.getExternalStorageDirectory().absolutePath
                        val file = File(absolutePath, path)
                        if (file.exists()) {
                            file.delete()
                            return result
                        }
                    }
                } catch (ignored: Exception) {
                }
                result = null
            }
            return result
        }

        @JvmStatic
        fun parseMessage(response: String): String {
            try {
                // Returns the "msg" field, or "" when it is absent. Text that is not valid JSON is
                // returned unchanged.
                val r: JSONObject = JSONObject(response)
                return r.optString("msg")
            } catch (e: Exception) {
                e.printStackTrace()
                return response
            }
        }

        //拿到输入法包名，如果是谷歌的返回true
        @JvmStatic
        fun isGoogleInputMethod(context: Context): Boolean {
            var result: Boolean = false
            // A missing setting becomes "", so the prefix check returns false and nothing throws.
            val inputMethod: String = AsmPrivacyHookHelper.getSecureString(context.contentResolver, "default_input_method") ?: ""

            try {
                result = inputMethod.startsWith("com.google.android.inputmethod.")
            } catch (ignored: Exception) {
            }

            return result
        }

        // 是否有权限
        @JvmStatic
        fun hasPermission(context: Context, permissionName: String): Boolean {
            // True only for PERMISSION_GRANTED. ContextCompat handles the check on older API
            // levels.
            return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * The three log settings start empty. writeLogFile writes nothing until logFileName and
         * logHeader are both set, and logDir supplies the directory.
         */
        @JvmField
        var logFileName: String = ""

        @JvmField
        var logHeader: String = ""

        @JvmField
        var logDir: String = ""

        @JvmStatic
        @Synchronized
        fun logException(ex: Throwable?) {
            // A null Throwable still writes a line holding only the header and an empty entry. The
            // full stack trace, with its line breaks, goes in as one entry.
            val logs: ArrayList<String> = ArrayList<String>()

            var tagString: String = ""
            if (ex != null) {
                val stringWriter: StringWriter = StringWriter()
                val printWriter: PrintWriter = PrintWriter(stringWriter)
                ex.printStackTrace(printWriter)

                tagString = stringWriter.toString()
            }

            logs.add(tagString)

            writeLogFile(logs)
        }

        @JvmStatic
        @Synchronized
        fun writeLogFile(logs: ArrayList<String>) {
            // Both methods synchronize on the companion object, so logException can call this
            // method while it already holds the lock.
            if (TextUtils.isEmpty(logFileName) || TextUtils.isEmpty(logHeader)) {
                return
            }

            val buffer: StringBuffer = StringBuffer()
            // Each line is the header followed by ", entry" for every log, then a newline, for
            // example "hdr, first, second".
            buffer.append(logHeader)
            for (log: String? in logs) {
                buffer.append(", $log")
            }

            buffer.append("\n")

            try {
                val dir: File = File(logDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                val f: File = File(logDir, logFileName)
                if (!f.exists()) {
                    f.createNewFile()
                }

                val len: Long = f.length()
                var fw: FileWriter? = null
                // The cap is 50 KB (51200), counting the file's bytes plus the new line's
                // characters. A file of 51000 bytes plus a 300-character line is over the cap, so
                // the file is overwritten and keeps only the new line.
                if ((len + buffer.length) <= (50L * 1024L)) {
                    fw = FileWriter(f, true)
                } else {
                    fw = FileWriter(f)
                }

                try {
                    fw.write(buffer.toString())
                    fw.flush()
                } finally {
                    fw.close()
                }
            } catch (ignored: Exception) {
            }
        }

        /**
         * @param phoneNum 待处理的手机号
         * @return 去掉第4到第7位后的手机号
         */
        @JvmStatic
        fun maskPhone(phoneNum: String): String {
            // Numbers of 11 or more characters lose the characters at indices 3..6 without
            // replacement: "13812345678" becomes "1385678". Shorter input is returned as it is.
            return if (phoneNum.length >= 11) {
                phoneNum.removeRange(3, 7)
            } else {
                phoneNum
            }
        }

        /**
         * @param email 待处理邮箱
         * @return 去掉用户名中间4位后的邮箱
         */
        @JvmStatic
        fun maskEmail(email: String): String {
            val arr = email.split("@")
            if (arr.get(0).length > 4) {
                val index = (arr.get(0).length - 4).div(2)
                return email.removeRange(index, index + 4)
            }
            return email
        }

        /**
         * 从命令回调结果中截取关键参数
         *
         * @param property 要截取的参数名
         * @return value
         */
        @JvmStatic
        fun extractQuotedValue(property: String): String? {
            //eg:register_email_reg="30"
            val arr: Array<String?> = property.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var result: String? = null
            // Only the part after the first '=' is used, with every double quote removed, so
            // register_email_reg="30" gives 30. "key=" keeps no second part after trailing empties
            // are dropped, so it returns null.
            if (arr.size > 1) {
                result = arr[1]
                if (result!!.contains("\"")) {
                    result = result.replace("\"", "")
                }
            }
            return result
        }

        @JvmStatic
        fun logNoNetwork(TAG: String, loginMethod: String?) = logNetworkError(TAG, loginMethod)

        @JvmStatic
        fun logNetworkError(
            TAG: String,
            loginMethod: String?,
        ) {
            // The failure report is sent only when the app context reports debug mode. Otherwise
            // the call does nothing.
            if (AppContext.Holder.instance.isDebug) {
                CommonUtils.reportAccountLoginFail(
                    loginMethod.orEmpty(),
                    "net_error",
                    "9999",
                    "network is not connected",
                )
            }
        }

        @JvmStatic
        fun logLoginSuccess(
            TAG: String?,
            loginMethod: String,
        ) {
            // The debug log line is always written, but the analytics event is sent only in debug
            // mode.
            Log.d(TAG, "loginSuccessLog loginMethod=$loginMethod")
            if (AppContext.Holder.instance.isDebug) {
                val map: HashMap<String, String> = HashMap<String, String>()
                map.put("product", AppConfig.meta().proId)
                map.put("platform", "Android")
                var nation: String = LocalEnvUtil.getLanguage()
                // An empty language falls back to "en". The method name is lowercased so that
                // "Email" and "email" count as one event value.
                nation = if (nation.length == 0) "en" else nation
                map.put("nation", nation)
                map.put("module", "account")
                map.put("method", loginMethod.lowercase())
                Analytics.logEvent("account_login_success", map)
            }
        }

        @JvmStatic
        fun logRegisterSuccess(registerMethod: String) {
            if (AppContext.Holder.instance.isDebug) {
                val map: HashMap<String, String> = HashMap<String, String>()
                map.put("product", AppConfig.meta().proId)
                map.put("platform", "Android")
                var nation: String = LocalEnvUtil.getLanguage()
                nation = if (nation.length == 0) "en" else nation
                map.put("nation", nation)
                map.put("module", "account")
                map.put("method", registerMethod.lowercase())
                Analytics.logEvent(EVENT_NAME_REGISTER_SUCCESS, map)
            }

            // The empty map is posted on the bus every time, even when the debug-only analytics
            // event is skipped.
            val datas = LinkedHashMap<String, String>()
            LiveEventBus.get().with(EVENT_NAME_FLY_REGISTER).postValue(datas)
        }

        /**
         * 登录失败，log统计
         *
         * @param loginMethod     登录方式
         * @param reason          失败原因
         * @param code            失败code
         * @param networkReqError 网络请求错误信息
         */
        @JvmStatic
        fun logLoginFailure(TAG: String?, loginMethod: String, reason: String?, code: String, networkReqError: String?, responseCode: String) {
            Logger.d(
                TAG,
                "loginFailLog loginMethod=$loginMethod, reason=$reason, code=$code, networkMessage=$networkReqError, responseCode=$responseCode",
            )
            if (AppContext.Holder.instance.isDebug) {
                // Codes 11040 and 11080 are reported under fixed reasons, and every other code
                // keeps the caller's reason.
                if (code == "11040") {
                    CommonUtils.reportAccountLoginFail(loginMethod, "password_error", code, networkReqError)
                } else if (code == "11080") {
                    CommonUtils.reportAccountLoginFail(
                        loginMethod,
                        "verificationlimit_error",
                        code,
                        networkReqError,
                    )
                } else {
                    CommonUtils.reportAccountLoginFail(loginMethod, reason, code, networkReqError)
                }
            }
            // The error state is posted on every call. A code or response code that is not an
            // integer, such as "abc", is sent as 0.
            LoginStateBus.postLoginState(
                LoginEvent.Error(
                    loginMethod,
                    networkReqError,
                    code.toIntOrNull() ?: 0,
                    responseCode.toIntOrNull() ?: 0,
                ),
            )
        }

        @JvmStatic
        fun logBindFailure(
            reason: String?,
            code: String,
            message: String?,
            page: String?,
        ) {
            if (AppContext.Holder.instance.isDebug) {
                // The map accepts null values, so a missing reason, message or page is passed to
                // the event as null.
                val map: HashMap<String, String?> = HashMap<String, String?>()
                map.put("product", AppConfig.meta().proId)
                map.put("platform", "Android")
                var nation: String = LocalEnvUtil.getLanguage()
                nation = if (nation.length == 0) "en" else nation
                map.put("nation", nation)
                map.put("module", "account")
                map.put("reason", reason)
                map.put("code", code)
                map.put("message", message)
                map.put("page", page)
                Analytics.logEvent(EVENT_NAME_BIND_FAIL, map)
            }
        }

        /**
         * Event names used by the bind-failure and register-success reports and by the register
         * bus post.
         */
        @JvmStatic
        private var EVENT_NAME_BIND_FAIL = "account_bind_fail"

        @JvmStatic
        private var EVENT_NAME_REGISTER_SUCCESS = "account_register_success"

        @JvmStatic
        private var EVENT_NAME_FLY_REGISTER = "flyer_conversion_registration"
    }
}
