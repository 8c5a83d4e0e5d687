/*
 * Sets up app-wide services once through a singleton. The host calls applicationOnCreate first,
 * which stores the Application and its context in the companion. It then chains setters for proId,
 * builders and flags, and finally calls init. init checks proId and passes it to AppConfig. It
 * then runs the logger, crash handler, gateway and HTTP interceptor steps in that order. Last
 * comes the privacy-gated step, which runs at once or only after a stored agreement flag is set.
 * initAfterAgreePrivacy saves that flag and then sets the User-Agent header, the flyer module and
 * analytics.
 */
package com.pelnemex.common.business

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.pelnemex.common.SpUtils
import com.pelnemex.common.StringUtil
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.builder.FlyerBuilder
import com.pelnemex.common.business.builder.LogBuilder
import com.pelnemex.common.business.builder.SupportBuilder
import com.pelnemex.common.business.crasherror.CrashHandler
import com.pelnemex.common.business.flyer.AppsflyerLogic
import com.pelnemex.common.business.flyer.FlyerCallback
import com.pelnemex.common.business.utils.AppStorageUtil
import com.pelnemex.common.date.DateShowUtil
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.logger.SaveLogTool
import com.pelnemex.common.storage.StoragePath
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper

import java.io.File
import java.io.IOException

import analytics.Analytics
import config.AnalyticsOptions
import config.ProductInfo
import app.gateway.GatewayHelper
import app.network.headers.RealIpManager
import http.HttpClient
import app.network4.DnsFailoverInterceptor
import product.ProductNameMap

class CommonBusinessApplication {

    private var TAG = CommonBusinessApplication::class.java.simpleName
    /**
     * Never used alone: every read and write prefixes it with the package name, so the stored flag
     * is keyed per application package.
     */
    private val SP_AGREE_PRIVACY_KEY = "agree_privacy_key"

    /**
     * Optional settings; a null builder means the defaults in initLoggerModel,
     * initAfterAgreePrivacy and initSupportModule are used.
     */
    private var logBuilder: LogBuilder? = null
    private var flyerBuilder: FlyerBuilder? = null
    private var flyerCallback: FlyerCallback? = null
    private var supportBuilder: SupportBuilder? = null

    /**
     * Must be non-empty before init, or checkParameter throws.
     */
    private var proId: String? = null
    /**
     * Only consulted when AppConfig reports a non-debug build; debug builds never install the
     * crash handler.
     */
    private var releaseUploadCrash = true
    /**
     * When true, init runs initAfterAgreePrivacy only if a previous call already stored the
     * agreement flag.
     */
    private var isInitAfterAgreePrivacy = false

    companion object {
        /**
         * lateinit: any getter call before applicationOnCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mApplication: Application
        private lateinit var mContext: Context

        @JvmStatic
        fun getApplication() = mApplication

        @JvmStatic
        fun getContext() = mContext

        @JvmStatic
        fun getInstance() =
            Instance.instance

    }

    /**
     * Kotlin object initialization happens once on first access, so every getInstance call returns
     * the same instance.
     */
    object Instance {
        val instance = CommonBusinessApplication()
    }

    /**
     * Hands the path and a maximum age in milliseconds to AppStorageUtil on the long-task pool, so
     * the caller is not blocked by disk work.
     */
    private fun asyncDeleteAgedFileOrDir(path: String, duration: Long) {
        ThreadManager.getLongPool().execute { AppStorageUtil.deleteAgedFileOrDir(path, duration) }
    }

    /**
     * Called outside init's try block, so a missing proId reaches the caller instead of being
     * logged and swallowed.
     */
    private fun checkParameter() {
        if (TextUtils.isEmpty(proId)) {
            throw RuntimeException("未设置proId，请调用CommonBusinessApplication.setProId(proId)接口，进行设置")
        }
    }

    /**
     * Schedules cleanup of the log directory with a 4-day limit (60*60*24*4*1000 = 345,600,000
     * ms). It then returns LOG_DIR/<today>/running_log.txt after creating the folder and file. If
     * file creation fails, the error is only printed and the path is still returned.
     */
    private fun getLogPath(): String {
        asyncDeleteAgedFileOrDir(AppStorageUtil.LOG_DIR, 60 * 60 * 24 * 4 * 1000L)
        var path: String = DateShowUtil.getToday()
        path = AppStorageUtil.LOG_DIR + File.separator + path
        //创建目录
        AppStorageUtil.createDir(path)
        path += File.separator + "running_log.txt"
        val file = File(path)
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return path
    }

    private fun initCrashHandler() {
        if (!AppConfig.meta().isDebug && releaseUploadCrash) {
            val crashHandler = CrashHandler.getInstance()
            crashHandler.setAppType(AppConfig.meta().buildInAppType)
            crashHandler.setBuildDate(AppConfig.meta().buildDate)
            val crashLogPath = AppStorageUtil.LOG_DIR + "/crash_log.txt"
            // 7-day limit: 60*60*24*7*1000 = 604,800,000 ms.
            asyncDeleteAgedFileOrDir(crashLogPath, 60 * 60 * 24 * 7 * 1000L)
            crashHandler.init(getContext(), crashLogPath)
        }
    }

    private fun initGatewayModel() {
        val context = getContext()
        var isSuccess = false

        // If the helper is not ready, no init is attempted and the result is logged as false.
        val isReady = GatewayHelper.isReady()

        if (!isReady) {
            Log.e("WXGateway", "isContainNativeAes false")
        } else {
            try {
                val gatewayClass = GatewayHelper.gatewayClass!!
                val initMethod = gatewayClass.getMethod(
                    "init",
                    Context::class.java
                )
                // Calls the gateway's init(Context) reflectively through the hook helper. Any
                // failure, including a null gatewayClass or a non-Boolean result, is caught and
                // leaves isSuccess false.
                isSuccess = AsmPrivacyHookHelper.invoke(
                    initMethod,
                    GatewayHelper.gatewayInstance,
                    arrayOf(context)
                ) as Boolean
            } catch (e: Exception) {
                Log.e("WXGateway", "init ${e.javaClass.simpleName}")
                e.printStackTrace()
            }
        }
        Logger.d("initGatewayModel result = $isSuccess")
    }


    private fun initLoggerModel() {
        var logPath = getLogPath()
        var printLog = AppConfig.meta().isDebug
        var tag = "pelnemex"
        // A non-empty tag or saveDir in logBuilder replaces the default. isPrintLog always
        // replaces the debug-based default whenever a builder is set, even if it is false.
        if (logBuilder != null) {
            if (!TextUtils.isEmpty(logBuilder!!.tag)) {
                tag = logBuilder!!.tag
            }
            if (!TextUtils.isEmpty(logBuilder!!.saveDir)) {
                logPath = logBuilder!!.saveDir
            }
            printLog = logBuilder!!.isPrintLog
        }
        Logger.init(tag).logTool(SaveLogTool(logPath, printLog, true))
        Logger.d("logPath:$logPath")
        Logger.d(
            "versionName=" + AppConfig.version().versionName + ", versionCode=" + AppConfig.version()
                .versionCode + ", buildDate=" + AppConfig.meta().buildDate
        )
        Logger.d(StoragePath.getInitStorageLog(getContext()))
    }

    private fun initModel() {
        // The logger comes first so later steps can log. The privacy-gated work comes last, after
        // networking is configured.
        initLoggerModel()
        initCrashHandler()
        initGatewayModel()
        initOkHttp()
        if (isInitAfterAgreePrivacy) {
            // With deferred mode on, the gated work runs only when an earlier
            // initAfterAgreePrivacy call stored true under packageName + key. Otherwise the host
            // must call it explicitly.
            if (SpUtils.getBoolean(mContext, mContext.packageName + SP_AGREE_PRIVACY_KEY, false)) {
                initAfterAgreePrivacy()
            }
        } else {
            initAfterAgreePrivacy()
        }
    }

    private fun initOkHttp() {
        // True only when the distribution is mainland and the package name matches one of the two
        // listed values; the same flag feeds all three interceptor arguments.
        val isMainland =
            AppConfig.distribution().isMainland && StringUtil.hasContains(
                getContext().packageName,
                arrayOf("com.pelnemex.mirror", "com.pelnemex.letsview")
            )
        HttpClient.getInstance(null).addInterceptor(
            DnsFailoverInterceptor(
                isMainland, isMainland,
                isMainland
            )
        )
    }

    private fun initParameter() {
        AppConfig.meta().updateProId(proId)
    }

    private fun initSupportModule() {
        var productId = proId
        // A non-empty proId in supportBuilder overrides the one set through setProId.
        supportBuilder?.run {
            if (!TextUtils.isEmpty(supportBuilder!!.proId)) {
                productId = supportBuilder!!.proId
            }
        }
        initSupportModule(productId)
    }

    /**
     * Builds the User-Agent from OS and device data. For example, release "13", model "M1", brand
     * "B", mapped product "Foo Bar" and versionName "2.1" give "Mozilla/5.0 (Linux; Android 13;
     * M1; B) CommLib/1.0.1 FooBar/2.1". An unmapped productId leaves an empty product, as in "...
     * CommLib/1.0.1 /2.1".
     */
    private fun initSupportModule(productId: String?) {
        val ctx: Context = getApplication().applicationContext
        val productName = ProductNameMap.map[productId]
        val versioncode: String = AppConfig.version().versionName
        val product = productName?.replace(" ", "") ?: ""

        var osVersion = Build.VERSION.RELEASE
        // A missing release, or the literal text "null" in any case, becomes "0.0".
        if (TextUtils.isEmpty(osVersion) || osVersion.equals("null", true)) {
            osVersion = "0.0"
        }
        val useragent = "Mozilla/5.0 " +
                "(Linux; Android " + osVersion + "; " +
                Build.MODEL + "; " +
                Build.BRAND + ") " +
                "CommLib/1.0.1 " +
                product + "/" +
                versioncode
        val ua = filterAscillGreat20(useragent)
        // The filtered value is written to the shared header map used by RealIpManager.
        RealIpManager.ipHeaders["User-Agent"] = ua
    }

    /**
     * 只保留ascll码大于20的字符
     */
    private fun filterAscillGreat20(str: String): String {
        val sb = StringBuilder()
        val c: CharArray = str.toCharArray()
        for (ch in c) {
            // Keeps characters 32 (space) through 126 inclusive. For example, "Android 13\té"
            // becomes "Android 13", because the tab and the accented letter are dropped.
            if (ch in ' '..126.toChar()) {
                sb.append(ch)
            }
        }
        return sb.toString()
    }

    /**
     * Must run first, typically in Application.onCreate; every later step reads the context stored
     * here.
     */
    fun applicationOnCreate(application: Application): CommonBusinessApplication {
        mContext = application.applicationContext
        mApplication = application
        return this
    }

    /**
     * Exceptions from any init step after checkParameter are logged and swallowed, so a failing
     * step also skips the steps after it.
     */
    fun init(): CommonBusinessApplication {
        checkParameter()
        try {
            initParameter()
            initModel()
        } catch (e: Exception) {
            Logger.e(e, "$TAG initModel ex")
        }
        return this
    }


    fun initAfterAgreePrivacy() {
        // Stores the flag before the other work, so on later launches in deferred mode initModel
        // calls this automatically.
        SpUtils.putBoolean(mContext, mContext.packageName + SP_AGREE_PRIVACY_KEY, true)
        initSupportModule()
        val flyerModule =
            AppsflyerLogic.getInstance()
                .attachApplication(getApplication())
                .setBuiltInAppType(AppConfig.meta().buildInAppType)
                .setFlyerBuilder(flyerBuilder, flyerCallback)
        flyerModule.init()
        val analytics = Analytics.Holder.instance
        val application = getApplication()
        // Uses the proId from setProId, not the supportBuilder override used for the User-Agent.
        val productInfo = ProductInfo(proId)
        val options = AnalyticsOptions()
        analytics.application = application
        analytics.productInfo = productInfo
        analytics.options = options
    }

    /**
     *  默认为false 设置为true时，需要自己调用[com.pelnemex.common.business.CommonBusinessApplication.initAfterAgreePrivacy]进行初始化
     */
    fun setInitAfterAgreePrivacy(initAfterAgreePrivacy: Boolean): CommonBusinessApplication {
        // Must be set before init, because initModel reads it only once.
        isInitAfterAgreePrivacy = initAfterAgreePrivacy
        return this
    }

    /**
     * 设置appsflyer包名使用
     */
    fun setFlyerBuilder(
        flyerBuilder: FlyerBuilder?,
        flyerCallback: FlyerCallback?
    ): CommonBusinessApplication {
        this.flyerBuilder = flyerBuilder
        this.flyerCallback = flyerCallback
        return this
    }

    fun setGatewaySecret(
        gatewayKey: String?,
        getaewaySecret: String?
    ): CommonBusinessApplication {
        // The secret is passed on only when both values are non-empty. getContext is used here, so
        // applicationOnCreate must have run first.
        if (!TextUtils.isEmpty(gatewayKey) &&
            !TextUtils.isEmpty(getaewaySecret)
        ) {
            GatewayHelper.init(getContext(), gatewayKey!!, getaewaySecret!!)
        }
        return this
    }

    fun setLogBuilder(logBuilder: LogBuilder?): CommonBusinessApplication {
        this.logBuilder = logBuilder
        return this
    }

    /**
     * Must be called before init; it is read by checkParameter, initParameter and the
     * privacy-gated step.
     */
    fun setProId(proId: String?): CommonBusinessApplication {
        this.proId = proId
        return this
    }

    /**
     * crash日志是否自动收集
     * @param releaseUploadCrash
     *      true:自动收集
     *      false:不收集
     *      默认为true
     */
    fun setReleaseUploadCrash(releaseUploadCrash: Boolean): CommonBusinessApplication {
        this.releaseUploadCrash = releaseUploadCrash
        return this
    }

    /**
     * 合作商设置参数
     */
    fun setSupportBuilder(supportBuilder: SupportBuilder?): CommonBusinessApplication {
        this.supportBuilder = supportBuilder
        return this
    }

}
