/*
 * Stands between app code and Android APIs that read device identifiers, network details,
 * installed apps, location, tasks and processes, returning null, an empty list or a failure value
 * until agreePrivacy has been called. Each public wrapper takes the real receiver and arguments,
 * asks checkAgreePrivacy, and only then forwards to the platform call. Several wrappers keep the
 * first result in the shared cache map so later calls skip the platform. The reflective invoke
 * path applies the same gate and cache to methods named in PrivacyApiMap.methodAliases, and
 * schedule separately rate-limits one kind of job. Because agreePrivacyFlag starts false,
 * agreePrivacy must run before any gated wrapper returns real data.
 */
package com.pelnemex.plugin.asm.privacy

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import android.util.Log

import androidx.annotation.Keep

import java.lang.reflect.Method
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

import privacy.api.PrivacyApiMap

@SuppressLint("MissingPermission,HardwareIds,NewApi,QueryPermissionsNeeded")
@Keep
object AsmPrivacyHookHelper {
    private const val TAG = "AsmPrivacyHookHelper"
    /**
     * Shared store for every cached result, keyed by strings such as getSerial, imei, androidID,
     * processInfo, getInstalledPackages:<flags>, hardwareAddress:<interface name>, plus alias keys
     * from PrivacyApiMap. A stored null still counts as cached, because reads test containsKey. No
     * method in this object removes entries, so values last for the life of the process.
     */
    private val cache: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap<String, Any?>())
    /**
     * Time of the last real hardware-address query for each cache key; it is read and written only
     * inside the hardwareAddress lock.
     */
    private val lastCallTimesMap = HashMap<String, Long>()
    /**
     * One lock object per reflected method name, created on demand while the map itself is held as
     * a lock.
     */
    private val invokeLocks = HashMap<String, Any>()
    /**
     * Starts false and only agreePrivacy sets it; nothing in this object sets it back.
     */
    private var agreePrivacyFlag = false

    /**
     * 禁用的方法
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getBSSID(info: WifiInfo): String? {
        // Gate pattern shared by most wrappers: a false check logs the calling stack and returns
        // null without touching the WifiInfo.
        if (checkAgreePrivacy("GET BSSID BEFORE AGREE PRIVACY")) {
            return info.bssid
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getSSID(info: WifiInfo): String? {
        if (checkAgreePrivacy("GET SSID BEFORE AGREE PRIVACY")) {
            return info.ssid
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getMacAddress(wifiInfo: WifiInfo): String? {
        if (checkAgreePrivacy("GET MAC BEFORE AGREE PRIVACY")) {
            return wifiInfo.macAddress
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getImei(manager: TelephonyManager): String? {
        // Shares getDeviceIdOrImeiImpl with getDeviceId, so both kinds of identifier go through
        // the same lock and the same imei cache entry.
        return getDeviceIdOrImeiImpl(manager, true)
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getImeiInt(manager: TelephonyManager, slotIndex: Int): String? {
        return getDeviceIdOrImeiImpl(manager, true, slotIndex)
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getDeviceId(manager: TelephonyManager): String? {
        return getDeviceIdOrImeiImpl(manager, false)
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getDeviceIdInt(manager: TelephonyManager, slotIndex: Int): String? {
        return getDeviceIdOrImeiImpl(manager, false, slotIndex)
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getSubscriberId(manager: TelephonyManager): String? {
        if (checkAgreePrivacy("GET IMSI BEFORE AGREE PRIVACY")) {
            return manager.subscriberId
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getSimSerialNumber(manager: TelephonyManager): String? {
        if (checkAgreePrivacy("GET SimSerialNumber BEFORE AGREE PRIVACY")) {
            return manager.simSerialNumber
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getAllCellInfo(manager: TelephonyManager): MutableList<CellInfo>? {
        if (checkAgreePrivacy("GET AllCellInfo BEFORE AGREE PRIVACY")) {
            return manager.allCellInfo
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getSerial(): String? {
        if (checkAgreePrivacy("GET Serial BEFORE AGREE PRIVACY")) {
            // The literal string serves as the lock, so two threads calling at once cannot both
            // query the serial. A null serial is stored as well and is returned as null on every
            // later call.
            synchronized("getSerial") {
                if (!cache.containsKey("getSerial")) {
                    val serial = Build.getSerial()
                    cache["getSerial"] = serial
                    Log.i(TAG, "GET&CACHE Serial:$serial")
                    return serial
                } else {
                    val serial = cache["getSerial"]
                    Log.i(TAG, "USE CACHED Serial:$serial")
                    return serial?.toString()
                }
            }
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getSystemString(resolver: ContentResolver, name: String): String? {
        // Only ANDROID_ID is redirected to the Secure table and its cache; any other name reads
        // Settings.System uncached and with no privacy check.
        return if (name == Settings.Secure.ANDROID_ID) getStringWithCache(resolver, name)
        else Settings.System.getString(resolver, name)
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getSecureString(resolver: ContentResolver, name: String): String? {
        // ANDROID_ID is gated and cached; every other name goes straight to Settings.Secure
        // without a privacy check.
        return getStringWithCache(resolver, name)
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getConfiguredNetworks(manager: WifiManager): MutableList<WifiConfiguration>? {
        if (checkAgreePrivacy("GET ConfiguredNetworks BEFORE AGREE PRIVACY")) {
            return manager.configuredNetworks
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getScanResults(manager: WifiManager): List<ScanResult>? {
        if (checkAgreePrivacy("GET ScanResults BEFORE AGREE PRIVACY")) {
            return manager.scanResults
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getNetworkOperatorName(manager: TelephonyManager): String? {
        if (checkAgreePrivacy("GET networkOperatorName BEFORE AGREE PRIVACY")) {
            return manager.networkOperatorName
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getDhcpInfo(manager: WifiManager): DhcpInfo? {
        if (checkAgreePrivacy("GET DhcpInfo BEFORE AGREE PRIVACY")) {
            return manager.dhcpInfo
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getInstalledPackages(manager: PackageManager, flags: Int): List<PackageInfo> {
        // Returns an empty list rather than null before agreement, which keeps the non-null return
        // type.
        if (!checkAgreePrivacy("GET InstalledPackages BEFORE AGREE PRIVACY")) {
            return emptyList()
        }
        // The cache key includes flags, so each flags value keeps its own cached list.
        synchronized("getInstalledPackages") {
            @Suppress("DEPRECATION")
            val cached = cache["getInstalledPackages:$flags"]
            // filterIsInstance copies the cached list, keeping only PackageInfo items. An empty
            // list is never stored, and a cached list with no matching items falls through to a
            // fresh query.
            if ((cached is List<*>) && cached.isNotEmpty()) {
                val data = cached.filterIsInstance<PackageInfo>()
                if (data.isNotEmpty()) {
                    Log.i(TAG, "USE CACHED INSTALLED PACKAGES:${data.size}")
                    return data
                }
            }
            // The platform list is returned and stored unchanged; an empty result is not stored,
            // so the next call queries again.
            val d = manager.getInstalledPackages(flags)
            if (d.isNotEmpty()) {
                cache["getInstalledPackages:$flags"] = d
                Log.i(TAG, "GET&CACHE INSTALLED PACKAGES:${d.size}")
            } else {
                Log.i(TAG, "GET EMPTY INSTALLED PACKAGES")
            }
            return d
        }
    }

    /**
     * 禁用的方法
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getInstalledApplications(manager: PackageManager, flags: Int): List<ApplicationInfo> {
        if (!checkAgreePrivacy("GET InstalledApplications BEFORE AGREE PRIVACY")) {
            return emptyList()
        }
        // As with installed packages, the cache key includes flags and empty results are
        // re-queried.
        synchronized("getInstalledApplications") {
            val cached = cache["getInstalledApplications:$flags"]
            if (cached is List<*> && cached.isNotEmpty()) {
                val data = cached.filterIsInstance<ApplicationInfo>()
                if (data.isNotEmpty()) {
                    Log.i(TAG, "USE CACHED INSTALLED APPLICATIONS:${data.size}")
                    return data
                }
            }
            val d = manager.getInstalledApplications(flags)
            if (d.isNotEmpty()) {
                cache["getInstalledApplications:$flags"] = d
                Log.i(TAG, "GET&CACHE INSTALLED APPLICATIONS:${d.size}")
            } else {
                Log.i(TAG, "GET EMPTY INSTALLED APPLICATIONS")
            }
            return d
        }
    }

    /**
     * 禁用的方法
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun queryIntentActivities(manager: PackageManager, intent: Intent, flags: Int): List<ResolveInfo> {
        if (!checkAgreePrivacy("queryIntentActivities BEFORE AGREE PRIVACY")) {
            return emptyList()
        }
        // Unlike the installed-app wrappers, this result is passed through without caching.
        return manager.queryIntentActivities(intent, flags)
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getInstallerPackageName(manager: PackageManager, packageName: String): String? {
        if (checkAgreePrivacy("GET InstallerPackageName BEFORE AGREE PRIVACY")) {
            return manager.getInstallerPackageName(packageName)
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getLastKnownLocation(manager: LocationManager, provider: String): Location? {
        if (checkAgreePrivacy("GET LastKnownLocation BEFORE AGREE PRIVACY")) {
            return manager.getLastKnownLocation(provider)
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun requestLocationUpdates(
        manager: LocationManager,
        provider: String,
        minTime: Long,
        minDistance: Float,
        listener: LocationListener
    ) {
        if (checkAgreePrivacy("requestLocationUpdates BEFORE AGREE PRIVACY")) {
            manager.requestLocationUpdates(provider, minTime, minDistance, listener)
        }
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getRecentTasks(manager: ActivityManager, maxNum: Int, flags: Int): MutableList<ActivityManager.RecentTaskInfo>? {
        if (checkAgreePrivacy("GET RecentTasks BEFORE AGREE PRIVACY")) {
            return manager.getRecentTasks(maxNum, flags)
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @JvmStatic
    fun getRunningTasks(manager: ActivityManager, maxNum: Int): MutableList<ActivityManager.RunningTaskInfo>? {
        if (checkAgreePrivacy("GET RunningTasks BEFORE AGREE PRIVACY")) {
            return manager.getRunningTasks(maxNum)
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getRunningAppProcesses(manager: ActivityManager): List<ActivityManager.RunningAppProcessInfo> {
        if (!checkAgreePrivacy("GET RUNNING APP PROCESS BEFORE AGREE PRIVACY")) {
            return emptyList()
        }
        // Process info is cached under one key with no expiry, so after the first non-empty answer
        // the same list is returned for the rest of the process lifetime.
        synchronized("processInfo") {
            val cached = cache["processInfo"]
            if (cached is List<*> && cached.isNotEmpty()) {
                val info = cached.filterIsInstance<ActivityManager.RunningAppProcessInfo>()
                if (info.isNotEmpty()) {
                    Log.i(TAG, "USE CACHED PROCESS INFO:" + convertProcessInfo2String(info))
                    return info
                }
            }
            // runningAppProcesses can be null; it is turned into an empty list, which is returned
            // but not cached, so the next call asks again.
            val info: List<ActivityManager.RunningAppProcessInfo> = manager.runningAppProcesses ?: emptyList()
            if (info.isNotEmpty()) {
                cache["processInfo"] = info
                Log.i(TAG, "GET&CACHE PROCESS INFO:" + convertProcessInfo2String(info))
            } else {
                Log.i(TAG, "GET EMPTY PROCESS INFO")
            }
            return info
        }
    }

    /**
     * 禁用的方法
     */
    @Throws(SocketException::class)
    @JvmStatic
    fun getHardwareAddress(networkInterface: NetworkInterface): ByteArray? {
        if (checkAgreePrivacy("GET HardwareAddress BEFORE AGREE PRIVACY")) {
            synchronized("hardwareAddress") {
                val now = System.currentTimeMillis()
                val key = "hardwareAddress:" + networkInterface.name
                val lastCallTimes = lastCallTimesMap[key]
                // The window is measured from the last real query, and lastCallTimes is null only
                // before the first fetch, when the cache is still empty. Example: fetch at 0 ms, a
                // call at 3000 ms uses the cache, a call at 6000 ms queries again. The key includes
                // the interface name.
                if (lastCallTimes == null || now - lastCallTimes < 5000) {//5秒内使用缓存
                    if (cache.containsKey(key)) {
                        val hardwareAddress = cache[key]
                        Log.i(TAG, "USE CACHED HardwareAddress:$hardwareAddress")
                        return hardwareAddress as ByteArray?
                    }
                }
                lastCallTimesMap[key] = now
                // A null address is cached too, so within the window containsKey still finds the
                // entry and null comes back from the cache.
                val hardwareAddress = networkInterface.hardwareAddress
                cache[key] = hardwareAddress
                Log.i(TAG, "GET&CACHE HardwareAddress:$hardwareAddress")
                return hardwareAddress
            }
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getSensorList(manager: SensorManager, type: Int): MutableList<Sensor>? {
        if (checkAgreePrivacy("GET SensorList BEFORE AGREE PRIVACY")) {
            return manager.getSensorList(type)
        }
        return null
    }

    /**
     * 禁用的方法
     */
    @SuppressLint("MissingPermission,NewApi")
    @JvmStatic
    fun schedule(scheduler: JobScheduler, job: JobInfo): Int {
        // Every job is logged with the calling stack before any filtering takes place.
        Log.i(TAG, "schedule->" + scheduler + ",job=" + job + "\n" + Log.getStackTraceString(Throwable()))
        // Only jobs whose service component name contains AppMeasurementJobService are throttled;
        // every other job goes straight to the scheduler.
        if (job.service.flattenToShortString().contains("AppMeasurementJobService")) {
            val now = System.currentTimeMillis()
            // lastCallScheduleTime starts at object initialisation, so such a job is passed on
            // only when more than 60000 ms have gone by since the last passed-on job or since
            // initialisation. Example: initialisation at 0, a job at 30000 is skipped, a job at
            // 61000 is scheduled, a job at 100000 is skipped.
            if (now - lastCallScheduleTime > 60 * 1000) {//指定间隔执行一次
                lastCallScheduleTime = now
                Log.i(TAG, "schedule->handled schedule job=$job")
                return scheduler.schedule(job)
            }
            Log.i(TAG, "schedule->handled skip job=$job")
            // RESULT_FAILURE, so the caller sees the job as not scheduled.
            return JobScheduler.RESULT_FAILURE
        }
        return scheduler.schedule(job)
    }

    /**
     * 反射调用隐私方法时，同意隐私条款前拦截，之后缓存结果
     */
    @SuppressLint("MissingPermission,HardwareIds")
    @JvmStatic
    fun invoke(method: Method, receiver: Any?, args: Array<Any?>?): Any? {
        // methodAliases maps a method name to a cache key; names not in the map are invoked
        // directly with no gate and no cache.
        if (PrivacyApiMap.methodAliases.containsKey(method.name)) {
            if (checkAgreePrivacy("reflect->INVOKE " + method.name + " BEFORE AGREE PRIVACY")) {
                // The lock map is guarded by itself only while the per-name lock is fetched. After
                // that, only calls for the same name are serialised, so different methods do not
                // block each other.
                val lock = synchronized(invokeLocks) { invokeLocks.getOrPut(method.name) { Object() } }
                synchronized(lock) {
                    // The cache key depends on the method name alone, so receiver and arguments do
                    // not change it. The first result, null included, answers every later
                    // reflective call with the same alias.
                    if (!cache.containsKey(PrivacyApiMap.methodAliases[method.name])) {
                        // A null args array becomes an empty one for the spread; exceptions thrown
                        // by the target reach the caller wrapped by Method.invoke.
                        val invoke = method.invoke(receiver, *(args ?: arrayOf()))
                        cache[PrivacyApiMap.methodAliases[method.name]!!] = invoke
                        Log.i(TAG, "reflect->GET&CACHE VALUE:$invoke")
                        return invoke
                    } else {
                        val value = cache[PrivacyApiMap.methodAliases[method.name]]
                        Log.i(TAG, "reflect->USE CACHED VALUE:$value")
                        return value
                    }
                }
            } else {
                return null
            }
        } else {
            return method.invoke(receiver, *(args ?: arrayOf()))
        }
    }


    /**
     * Builds a log line of name|uid. per process; for example, two entries give
     * app|10001.app:remote|10001.
     */
    private fun convertProcessInfo2String(info: List<ActivityManager.RunningAppProcessInfo>): String {
        if (info.isEmpty()) return "NO PROCESS"
        val builder = StringBuilder()
        info.forEach {
            builder.append(it.processName).append("|").append(it.uid).append(".")//use "|" and "."
        }
        return builder.toString()
    }

    /**
     * 通过Settings 的 getString(resolver, name) 获取
     */
    private fun getAndroidIDWithCache(resolver: ContentResolver, name: String): String? {
        if (!checkAgreePrivacy("GET AndroidID BEFORE AGREE PRIVACY")) {
            return null
        }
        // A null ANDROID_ID is cached too, so containsKey stops a second query; the stored value
        // is returned through toString.
        synchronized("androidID") {
            if (!cache.containsKey("androidID")) {
                val string = Settings.Secure.getString(resolver, name)
                cache["androidID"] = string
                Log.i(TAG, "GET&CACHE AndroidID:$string")
                return string
            } else {
                val string = cache["androidID"]
                Log.i(TAG, "USE CACHED AndroidID:$string")
                return string?.toString()
            }
        }
    }

    /**
     * Holds the imei lock around both branches so IMEI and device ID lookups cannot race to fill
     * the shared entry; the privacy check runs inside the lock.
     */
    private fun getDeviceIdOrImeiImpl(manager: TelephonyManager, isImeiType: Boolean, slotIndex: Int? = null): String? {
        synchronized("imei") {
            return if (isImeiType) getImeiImpl(manager, slotIndex)
            else getDeviceIdImpl(manager, slotIndex)
        }
    }

    /**
     * The cache key ignores slotIndex, so once any slot's IMEI or a device ID is stored, that
     * value is returned for every slot.
     */
    private fun getImeiImpl(manager: TelephonyManager, slotIndex: Int? = null): String? {
        if (checkAgreePrivacy("GET IMEI BEFORE AGREE PRIVACY")) {
            if (cache.containsKey("imei")) {
                val imei = cache["imei"]
                Log.i(TAG, "USE CACHED Imei:$imei")
                return imei?.toString()
            } else {
                var imei: String?
                if (slotIndex != null) {
                    imei = manager.getImei(slotIndex)
                } else {
                    imei = manager.imei
                }
                cache["imei"] = imei
                Log.i(TAG, "GET&CACHE Imei:$imei")
                return imei
            }
        }
        return null
    }

    /**
     * Writes the same imei key as getImeiImpl; whichever of the two runs first decides the value
     * both return from then on.
     */
    private fun getDeviceIdImpl(manager: TelephonyManager, slotIndex: Int? = null): String? {
        if (checkAgreePrivacy("GET DeviceID BEFORE AGREE PRIVACY")) {
            if (cache.containsKey("imei")) {
                val imei = cache["imei"]
                Log.i(TAG, "USE CACHED DeviceID(imei):$imei")
                return imei?.toString()
            } else {
                var imei: String?
                if (slotIndex != null) {
                    imei = manager.getDeviceId(slotIndex)
                } else {
                    imei = manager.deviceId
                }
                cache["imei"] = imei
                Log.i(TAG, "GET&CACHE DeviceID(imei):$imei")
                return imei
            }
        }
        return null
    }

    /**
     * 通过Settings 的 getString(resolver, name) 获取
     */
    private fun getStringWithCache(resolver: ContentResolver, name: String): String? {
        // Reached from getSecureString for every name and from getSystemString only for
        // ANDROID_ID; the name is passed on unchanged.
        return if (name == Settings.Secure.ANDROID_ID) {
            getAndroidIDWithCache(resolver, name)
        } else {
            Settings.Secure.getString(resolver, name)
        }
    }

    /**
     * 检查是否已经同意隐私条款
     */
    private fun checkAgreePrivacy(logText: String): Boolean {
        // Logs the stack of a Throwable created here, which shows the caller that asked too early.
        // Once agreePrivacy has run, every call returns true.
        if (!agreePrivacyFlag) {
            Log.e(TAG, logText + "\n" + "STACK:" + Log.getStackTraceString(Throwable()))
            return false
        }
        return true
    }

    /**
     * 同意隐私条款，在已同意隐私条款后调用此方法
     */
    fun agreePrivacy() {
        // Has no @JvmStatic, unlike the wrappers, so Java callers reach it through INSTANCE. From
        // this point every gate in this object passes.
        agreePrivacyFlag = true
        Log.i(TAG, "Agree Privacy")
    }

    /**
     * Set when the object initialises, so that time, not zero, starts the first 60-second window
     * in schedule.
     */
    private var lastCallScheduleTime = System.currentTimeMillis()
}
