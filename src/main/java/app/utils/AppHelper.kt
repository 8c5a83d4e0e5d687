/*
 * Collects assorted Android helpers in one singleton object, including an OAuth 1.0a HMAC-SHA1
 * header builder for Twitter requests, a small log file under the app's files directory, AES and
 * MD5 helpers, ROM detection, dialog window styling, log gating, and Play Billing purchase checks
 * and serialization. Most methods stand alone, but some share state. The log-file methods all
 * resolve the same path, so reading finds something only after writeOnlineLog has created the
 * file. ROM detection caches its first result in two private fields, and isThrottled keeps one
 * timestamp shared by every caller. Failures are mostly caught, printed and turned into an empty,
 * null or default result instead of being thrown.
 */
package app.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.StatFs
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.account.model.PromotionData
import app.account.util.AccountUtils
import app.payment2.PaymentEventHub
import app.payment3.ProductManager
import com.android.billingclient.api.BillingClient
import com.pelnemex.account.base.R
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.cache.CommonTestConfig
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterAuthToken
import com.twitter.sdk.android.core.internal.oauth.OAuth1aParameters
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.net.URI
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.ByteString.Companion.toByteString
import org.json.JSONArray

object AppHelper {

    /**
     * Refers to the object itself, so callers that expect an instance get the same singleton.
     */
    val sharedInstance = AppHelper

    var counter: Int = 0

    /**
     * Read-only mounted storage also counts as available, so true does not mean the storage can be
     * written.
     */
    fun isExternalStorageAvailable(): Boolean {
        val state = Environment.getExternalStorageState()
        return state != null && state.length > 0 &&
                (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY) &&
                Environment.getExternalStorageDirectory() != null
    }

    /**
     * On a thread without a Looper, myLooper() is null and the result is false.
     */
    fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * Signs a request with HMAC-SHA1 and returns the header value. The query parameters of
     * baseURL, the extra params and the oauth_* values are merged into one map, turned into a
     * signature base string and signed. The header itself is then built from the oauth_* fields
     * and the signature only, not from the request parameters.
     */
    @JvmStatic
    fun buildOAuthHeader(twitterAuthConfig: TwitterAuthConfig, twitterAuthToken: TwitterAuthToken?, oAuth1aHeaders: String?, method: String, baseURL: String, params: HashMap<String, String>?): String {
        val oAuthSigning = OAuth1aParameters(twitterAuthConfig, twitterAuthToken, oAuth1aHeaders, method, baseURL, params)
        // The nonce is the nanosecond clock followed by the absolute value of a random long, which
        // makes repeats between calls unlikely.
        val nonce = System.nanoTime().toString() + Math.abs(OAuth1aParameters.e.nextLong()).toString()
        // Whole seconds since the epoch, truncated; for example, 12345 ms becomes "12".
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val url = URI.create(baseURL)
        // Query parameters already in baseURL join the signed set. Entries in params then
        // overwrite any with the same key, and the oauth_* values overwrite both.
        val extraOAuthParams = AccountUtils.parseQueryParams(url.rawQuery, true)
        if (params != null) {
            extraOAuthParams.putAll(params)
        }
        if (oAuth1aHeaders != null) {
            extraOAuthParams["oauth_callback"] = oAuth1aHeaders
        }
        extraOAuthParams["oauth_consumer_key"] = twitterAuthConfig.consumerKey
        extraOAuthParams["oauth_nonce"] = nonce
        extraOAuthParams["oauth_signature_method"] = "HMAC-SHA1"
        extraOAuthParams["oauth_timestamp"] = timestamp
        if (twitterAuthToken != null) {
            val token = twitterAuthToken.token
            if (token != null) {
                extraOAuthParams["oauth_token"] = token
            }
        }
        extraOAuthParams["oauth_version"] = "1.0"
        // The signing URL keeps only scheme, host and path, because the query has already been
        // moved into the parameter map.
        val baseStringURL = url.scheme + "://" + url.host + url.path
        val baseStringBuilder = StringBuilder()
        // The base string has the form METHOD&encodedURL&encodedParams, with the method
        // upper-cased using the English locale, e.g. "GET&<encoded url>&<encoded params>".
        baseStringBuilder.append(method.uppercase(Locale.ENGLISH)).append('&').append(AccountUtils.encodeRfc3986(baseStringURL)).append('&')
        val paramsBuilder = StringBuilder()
        val totalCount = extraOAuthParams.size
        var i = 0
        val it = extraOAuthParams.entries.iterator()

        // Pairs are joined in the map's iteration order. Each key and value is encoded once as a
        // parameter and once more as part of the base string, and the separators are written
        // pre-encoded. The counter stops a trailing %26, so three entries give
        // k1%3Dv1%26k2%3Dv2%26k3%3Dv3.
        while (it.hasNext()) {
            val entry = it.next() as Map.Entry<*, *>
            paramsBuilder.append(AccountUtils.encodeRfc3986(AccountUtils.encodeRfc3986(entry.key as String)))
            paramsBuilder.append("%3D")
            paramsBuilder.append(AccountUtils.encodeRfc3986(AccountUtils.encodeRfc3986(entry.value as String)))
            i++
            if (i < totalCount) {
                paramsBuilder.append("%26")
            }
        }

        baseStringBuilder.append(paramsBuilder.toString())

        // Stays empty if computing the MAC throws; the header is still returned, with an empty
        // oauth_signature.
        var signature = ""
        try {
            val signingKey = oAuthSigning.b()
            val bytes = baseStringBuilder.toString().toByteArray(charset("UTF8"))
            val theKey = signingKey.toByteArray(charset("UTF8"))
            val key = SecretKeySpec(theKey, "HmacSHA1")
            val mac = Mac.getInstance("HmacSHA1")
            mac.init(key)
            val rawHmac = mac.doFinal(bytes)
            // The 20-byte HMAC-SHA1 digest becomes a 28-character standard Base64 string via okio.
            signature = rawHmac.toByteString(0, rawHmac.size).base64()
        } catch (e: java.io.UnsupportedEncodingException) {
            Log.e("AppHelper", "Failed to calculate signature", e)
        } catch (e: NoSuchAlgorithmException) {
            Log.e("AppHelper", "Failed to calculate signature", e)
        } catch (e: InvalidKeyException) {
            Log.e("AppHelper", "Failed to calculate signature", e)
        }

        val headerBuilder = StringBuilder()
        // Fields are added in alphabetical key order and reuse the exact nonce, timestamp and
        // signature used for signing above; any other values would not match the signature.
        headerBuilder.append("OAuth")
        OAuth1aParameters.a(headerBuilder, "oauth_callback", oAuthSigning.c)
        OAuth1aParameters.a(headerBuilder, "oauth_consumer_key", oAuthSigning.a.consumerKey)
        OAuth1aParameters.a(headerBuilder, "oauth_nonce", nonce)
        OAuth1aParameters.a(headerBuilder, "oauth_signature", signature)
        OAuth1aParameters.a(headerBuilder, "oauth_signature_method", "HMAC-SHA1")
        OAuth1aParameters.a(headerBuilder, "oauth_timestamp", timestamp)
        val token2 = oAuthSigning.b
        OAuth1aParameters.a(headerBuilder, "oauth_token", token2?.token)
        OAuth1aParameters.a(headerBuilder, "oauth_version", "1.0")

        return headerBuilder.substring(0, headerBuilder.length - 1)
    }

    /**
     * A non-empty override from CommonTestConfig wins. Otherwise debug builds get the dev gateway
     * and all other builds the production gateway; getBaseUrl returns the same value.
     */
    fun getSupportUrl(): String {
        val prefix = CommonTestConfig.urlPrefix().supportUrl
        if (!TextUtils.isEmpty(prefix)) {
            return prefix
        }
        if (AppConfig.meta().isDebug) {
            return "https://dev-gateway.service.example/base/support"
        }
        return "https://gateway.service.example/base/support"
    }

    /** The support service also serves the update check. */
    @JvmStatic
    fun getBaseUrl(): String = getSupportUrl()

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28 px.
     */
    fun dpToPixels(context: Context, value: Float): Int {
        val density = context.resources.displayMetrics.density
        return (value * density + 0.5f).toInt()
    }

    /**
     * Same formula and rounding as dpToPixels, so both return identical results for the same
     * input.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Returns the log file's whole content, or "" when there is no context, folder or file. Lines
     * are concatenated without their line breaks, so multi-line content comes back as one line. A
     * read error returns whatever was read before it.
     */
    fun readOnlineLog(context: Context?): String {
        val logFile = getLogFileIfExists(context)
        val builder = StringBuilder()
        if (logFile == null || !logFile.exists()) {
            return ""
        }
        var inputStreamReader: BufferedReader? = null
        try {
            inputStreamReader = BufferedReader(InputStreamReader(FileInputStream(logFile)))
            while (true) {
                val line = inputStreamReader.readLine() ?: break
                builder.append(line)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                inputStreamReader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return builder.toString()
    }

    /**
     * Resolves <filesDir>/eAccount/Log/ipa_ol.ds and returns it only if both folder and file
     * exist. It never creates anything, so it returns null until writeOnlineLog has run.
     */
    fun getLogFileIfExists(context: Context?): File? {
        var logFile: File? = null
        if (context == null) {
            return null
        }
        try {
            val parentFolder = File(context.filesDir.toString() + "/eAccount/Log/")
            if (!parentFolder.exists()) {
                return null
            }
            logFile = File(parentFolder, "ipa_ol.ds")
            if (logFile.exists()) {
                return logFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Creates the folder and an empty file when they are missing, then replaces the file's entire
     * content with jsonLog; earlier content is not kept. With a null context, or if creation
     * throws, the file is null and writeFile does nothing.
     */
    fun writeOnlineLog(context: Context?, jsonLog: String?) {
        var jsonLogFile = getLogFileIfExists(context)
        if (jsonLogFile == null || !jsonLogFile.exists()) {
            if (context == null) {
                jsonLogFile = null
            } else {
                try {
                    val parentFolder = File(context.filesDir.toString() + "/eAccount/Log/")
                    if (!parentFolder.exists()) {
                        parentFolder.mkdirs()
                    }
                    jsonLogFile = File(parentFolder, "ipa_ol.ds")
                    if (jsonLogFile.exists()) {
                        jsonLogFile.delete()
                    }
                    jsonLogFile.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                    jsonLogFile = null
                }

            }
        }
        writeFile(jsonLogFile, jsonLog)
    }

    /**
     * Writes only to a file that already exists; a null or missing file is a no-op. A null string
     * truncates the file to empty.
     */
    fun writeFile(file: File?, string: String?) {
        if (file != null && file.exists()) {
            var bufferedWriter: BufferedWriter? = null
            var fileWriter: FileWriter? = null
            try {
                // append = false truncates the file before the write, so each call replaces the
                // previous content.
                fileWriter = FileWriter(file, false)
                bufferedWriter = BufferedWriter(fileWriter)
                bufferedWriter.write(string ?: "")
                bufferedWriter.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    bufferedWriter?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    fileWriter?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Encrypts data with AES in CBC mode with PKCS5 padding. Key and IV are the strings' bytes in
     * the default charset; the key must come to 16, 24 or 32 bytes and the IV to 16, or init
     * throws. Any exception, including a null key or IV, is printed and yields null. Output grows
     * to the next multiple of 16, adding a full block when the input is already a multiple: 20
     * bytes become 32, and 16 become 32.
     */
    fun encryptAes(key: String?, iv: String?, data: ByteArray?): ByteArray? {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key!!.toByteArray(), "AES"), IvParameterSpec(iv!!.toByteArray()))
            cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns the lowercase hex MD5 of the text's bytes, always 32 characters, or "" for null or
     * empty input.
     */
    fun md5(text: String?): String {
        if (TextUtils.isEmpty(text)) {
            return ""
        }
        return try {
            val digest = MessageDigest.getInstance("MD5").digest(text!!.toByteArray())
            var result = ""
            for (b in digest) {
                // Masking with 0xff maps the signed byte to 0–255, and single-digit results get a
                // leading zero: byte 10 gives "a", which becomes "0a".
                var hex = Integer.toHexString(b.toInt() and 0xff)
                if (hex.length == 1) {
                    hex = "0$hex"
                }
                result += hex
            }
            result
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the first ID, in list order, that matches a goodsId in ProductManager's personal or
     * commercial goods. It returns null when productId is null or nothing matches. For "b, a" with
     * both present, the result is "b".
     */
    fun findMatchingGoodsId(details: PromotionData): String? {
        // 如果 productId 为空，直接返回 null
        // 将 productId 分割成列表
        val productIds = details.productId
            ?.split(",")  // 按逗号分割
            ?.map { it.trim() }  // 去除可能的空格

        // 如果列表为空，直接返回 null
        if (productIds.isNullOrEmpty()) return null

        // 按顺序检查每个 ID，找到第一个存在的
        return productIds.firstOrNull { productId ->
            // 检查个人商品
            ProductManager.personalGoods
                .map { it.goodsId }
                .contains(productId) ||

                    // 如果个人商品没找到，再检查商务商品
                    ProductManager.commercialGoods
                        .map { it.goodsId }
                        .contains(productId)
        }
    }

    /**
     * Cache for getRomName. After the first complete call romName is non-null, so later calls skip
     * the property lookups.
     */
    private var romName: String? = null
    private var romVersion: String? = null

    fun getRomName(): String? {
        // Either field being set means detection already ran. The method returns the version
        // string; romName is only stored.
        if (romVersion != null || romName != null) return romVersion

        // Vendor properties are tried in a fixed order, and the first non-empty one wins and sets
        // the matching romName label.
        romVersion = getSystemProperty("ro.miui.ui.version.name")
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "MIUI"
            return romVersion
        }

        romVersion = getSystemProperty("ro.build.version.emui")
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "EMUI"
            return romVersion
        }

        romVersion = getSystemProperty("ro.build.version.opporom")
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "OPPO"
            return romVersion
        }

        romVersion = getSystemProperty("ro.vivo.os.version")
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "VIVO"
            return romVersion
        }

        romVersion = getSystemProperty("ro.smartisan.version")
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "SMARTISAN"
            return romVersion
        }
        // Fallback when no vendor property is set: the build display string is the version. The
        // name is "FLYME" if that string contains it in any case, otherwise the upper-cased
        // manufacturer.
        romVersion = Build.DISPLAY
        if (romVersion!!.uppercase(Locale.getDefault()).contains("FLYME")) {
            romName = "FLYME"
        } else {
            romName = Build.MANUFACTURER.uppercase(Locale.getDefault())
        }
        return romVersion
    }

    /**
     * Reads one system property by running getprop and returning the first output line; any
     * failure yields null. Each call starts a process, and getRomName makes at most five such
     * calls before serving cached values.
     */
    fun getSystemProperty(propName: String): String? {
        var p: Process? = null
        var inputStream: InputStream? = null
        var isr: InputStreamReader? = null
        var input: BufferedReader? = null

        return try {
            p = Runtime.getRuntime().exec("getprop $propName")
            inputStream = p!!.inputStream
            isr = InputStreamReader(inputStream)
            input = BufferedReader(isr, 1024)
            input.readLine()
        } catch (ex: Throwable) {
            null
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                isr?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Runs in finally, whether or not reading succeeded, so the child process's remaining
            // streams are closed and the process is destroyed.
            try {
                p?.errorStream?.close()
                p?.outputStream?.close()
                p?.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Shared by every caller of isThrottled; it starts at 0, so the first call passes.
     */
    private var lastThrottleTime: Long = 0
    fun isThrottled(ms: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        // Only a call that passes moves the timestamp, so throttled calls do not extend the
        // window. With ms = 500, a call at t=1000 passes, one at 1300 is throttled, one at 1500
        // (difference exactly 500) is still throttled, and one at 1600 passes.
        return if (currentTime - lastThrottleTime <= ms) true else run {
            lastThrottleTime = currentTime
            false
        }
    }

    /**
     * True only when the isTablet boolean resource is true and the current configuration is
     * landscape.
     */
    fun isTabletLandscape(context: Context): Boolean {
        val orientation = context.resources.configuration.orientation
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTablet = context.resources.getBoolean(R.bool.isTablet)
        return isTablet && isLandscape
    }

    /**
     * Makes the dialog's status and navigation bars transparent and lets content lay out behind
     * the status bar. It does nothing while the dialog or its window does not exist yet, so it
     * must run after the dialog is created.
     */
    fun setTransparentSystemBars(fragment: DialogFragment) {
        val window = fragment.dialog?.window ?: return
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for the bar colors set below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The light-status-bar flag, which switches status bar icons to dark, exists only from API
        // 23; older versions get the layout flags only.
        val systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        window.decorView.systemUiVisibility = systemUiVisibility
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }



    /**
     * Priorities 4 (INFO) and above always pass. Levels 2 (VERBOSE) and 3 (DEBUG) pass only when
     * Log.isLoggable enables them for the FirebaseCrashlytics tag.
     */
    fun isLoggable(level: Int): Boolean = 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)

    fun logVerbose(message: String) {
        if (this.isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null as Throwable?)
        }

    }

    fun logDebug(message: String) {
        if (this.isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null as Throwable?)
        }

    }

    /**
     * Level 5 is WARN, so this always logs.
     */
    fun logWarning(message: String, throwable: Exception) {
        if (this.isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, throwable)
        }

    }


    /**
     * Compares the details' productId with the productId field in the purchase's original JSON.
     * Null details or unreadable JSON return true, so only a readable, different ID gives false.
     */
    @JvmStatic
    fun matchesProduct(productDetails: com.android.billingclient.api.ProductDetails?, purchase: com.android.billingclient.api.Purchase): Boolean {
        return try {
            val productId = productDetails?.productId ?: return true
            val json = purchase.originalJson
            val purchaseProductId = com.google.gson.JsonParser.parseString(json).asJsonObject.get("productId").asString
            productId == purchaseProductId
        } catch (e: Exception) {
            true
        }
    }

    @JvmStatic
    fun matchesAccountId(accessToken: String?, purchasePayload: String): Boolean {
        return try {
            val token = accessToken ?: return true
            val json = com.google.gson.JsonParser.parseString(purchasePayload).asJsonObject
            val obfuscatedId = json.get("obfuscated_account_id").asString
                .split(",")[1]
            val tokenUserId = token.split(",")[1]
            obfuscatedId == tokenUserId
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Serializes product, purchase, app and tracking data into one JSON string, and properties
     * read from a null productDetails become JSON null. If any step throws, the error is logged
     * and the object built so far is returned, so callers never get an exception but may miss
     * later fields.
     */
    @JvmStatic
    fun buildPurchaseJson(productDetails: com.android.billingclient.api.ProductDetails?,
                          purchase: com.android.billingclient.api.Purchase,
                          extra: Map<String, String>?): String {
        val obj = com.google.gson.JsonObject()
        try {
            obj.addProperty("description", productDetails?.description)
            obj.addProperty("name", productDetails?.name)
            obj.addProperty("product_id", AppConfig.meta().proId)
            obj.addProperty("goods_id", productDetails?.productId)
            obj.addProperty("goods_type", productDetails?.productType)

            // INAPP products take their price from the one-time offer. Anything else, including a
            // null productDetails, goes to the subscription branch, which then finds no offers.
            val isOneTime = BillingClient.ProductType.INAPP == productDetails?.productType
            if (isOneTime) {
                val oneTimeOffer = productDetails?.oneTimePurchaseOfferDetails
                if (oneTimeOffer != null) {
                    obj.addProperty("price_micros", oneTimeOffer.priceAmountMicros)
                    obj.addProperty("price_currency", oneTimeOffer.priceCurrencyCode)
                }
            } else {
                val details = productDetails?.subscriptionOfferDetails
                if (details != null) {
                    var infiniteRecurringPricingPhase: com.android.billingclient.api.ProductDetails.PricingPhase? = null
                    var finiteRecurringPricingPhase: com.android.billingclient.api.ProductDetails.PricingPhase? = null
                    var infiniteRecurringPricingPhase2: com.android.billingclient.api.ProductDetails.PricingPhase? = null
                    // Scans every phase of every offer, keeping the last phase seen for each
                    // recurrence mode. In the billing library, 1, 2 and 3 mean infinite recurring,
                    // finite recurring and non-recurring.
                    for (offerDetail in details) {
                        for (pricingPhase in offerDetail.pricingPhases.pricingPhaseList) {
                            when (pricingPhase.recurrenceMode) {
                                1 -> infiniteRecurringPricingPhase2 = pricingPhase
                                2 -> finiteRecurringPricingPhase = pricingPhase
                                3 -> infiniteRecurringPricingPhase = pricingPhase
                                else -> {}
                            }
                        }
                    }
                    // The price comes from mode 1 if any phase had it, else mode 2, else mode 3.
                    // Offers containing phases in modes 2 and 1 therefore report the mode 1 price.
                    var pricingPhase2 = infiniteRecurringPricingPhase2
                    if (pricingPhase2 == null) {
                        pricingPhase2 = finiteRecurringPricingPhase ?: infiniteRecurringPricingPhase
                    }
                    if (pricingPhase2 != null) {
                        obj.addProperty("price_micros", pricingPhase2.priceAmountMicros)
                        obj.addProperty("price_currency", pricingPhase2.priceCurrencyCode)
                    }
                }
            }

            // purchase 体
            purchase.accountIdentifiers?.let { acc ->
                obj.addProperty("obfuscated_account_id", acc.obfuscatedAccountId)
                // The profile ID is embedded as a nested object when it parses as a JSON object.
                // Otherwise it is stored as a string, including values that parse but are not
                // objects, such as 123.
                try {
                    obj.add("obfuscated_profile_id", com.google.gson.JsonParser.parseString(acc.obfuscatedProfileId).asJsonObject)
                } catch (_: Exception) {
                    obj.addProperty("obfuscated_profile_id", acc.obfuscatedProfileId)
                }
            }
            obj.addProperty("order_id", purchase.orderId)
            obj.addProperty("purchase_time", purchase.purchaseTime)
            obj.addProperty("purchase_state", purchase.purchaseState)
            obj.addProperty("purchase_token", purchase.purchaseToken)
            obj.addProperty("quantity", purchase.quantity)
            obj.addProperty("acknowledged", purchase.isAcknowledged)
            obj.addProperty("package_name", purchase.packageName)
            // The value is "sandbox" whenever the payment hub's subscribed flag is set, otherwise
            // "production".
            obj.addProperty("env", if (PaymentEventHub.SingletonHolder.INSTANCE.subscribed) "sandbox" else "production")

            // 埋点
            val appType = AppConfig.meta().appType
            val attrId = AppConfig.meta().selfAttributionId
            val deviceHash = DeviceUtil.getNewDeviceId(PaymentEventHub.appContext)
            // An empty language falls back to "en".
            val lang = com.pelnemex.common.LocalEnvUtil.getLanguage().let { if (it.isEmpty()) "en" else it }
            val track = java.util.LinkedHashMap<String, String?>().apply {
                put("device_hash", deviceHash)
                put("attribution_id", attrId)
            }
            obj.addProperty("apptype", appType)
            obj.addProperty("language", lang)
            obj.add("track_info", with(bg.CommonUtils) { track.toJsonObject() })
            // Extra entries are added last, so a key matching one written above replaces it.
            extra?.forEach { obj.addProperty(it.key, it.value) }
        } catch (e: Exception) {
            com.pelnemex.common.logger.Logger.e("GooglePayUtil",
                "Build json error: ${e.message}, purchaseJson = $purchase, productDetailJson = $productDetails")
        }
        return obj.toString()
    }
}
