/*
 * Reads device ids, the process name, the app version, the display size and the signing
 * certificate. getNewDeviceId is the only function that keeps state, caching its result in the
 * private preferences file device_util. Several readers that may lack a permission or hit a
 * missing service catch the failure and return an empty string, false or null instead of throwing.
 */
package com.pelnemex.common

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.UUID

/**
 * Device and app facts: ids, process name, window size, version and signature.
 */
object DeviceUtil {
    private const val PREFS = "device_util"
    private const val KEY_DEVICE_ID = "new_device_id"

    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The IMEI, or "" where the permission or the telephony service is missing. */
    @JvmStatic
    @SuppressLint("MissingPermission", "HardwareIds")
    @Suppress("DEPRECATION")
    fun getIMEI(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.deviceId ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The hardware serial, or "" where it may not be read. */
    @JvmStatic
    @SuppressLint("MissingPermission", "HardwareIds")
    @Suppress("DEPRECATION")
    fun getDeviceSerial(context: Context): String = try {
        // Android O and later read the serial through Build.getSerial, which throws
        // SecurityException without permission and is caught below; older releases read the static
        // Build.SERIAL.
        val serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
        // Both null and Build.UNKNOWN map to an empty string, so callers see one value for an
        // absent serial.
        if (serial == null || serial == Build.UNKNOWN) "" else serial
    } catch (e: Exception) {
        ""
    }

    /**
     * A stable device hash: the MD5 of the Android id (or of a random UUID where there is none),
     * made once and kept in preferences.
     */
    @JvmStatic
    @Synchronized
    fun getNewDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Every call after the first returns the stored id, so it stays fixed across launches even
        // if the Android id later changes.
        prefs.getString(KEY_DEVICE_ID, null)?.let { return it }
        // A random seed is used only when no id is stored yet, so it is drawn once and then kept
        // until the app data is cleared.
        val seed = getAndroidId(context).ifEmpty { UUID.randomUUID().toString() }
        // Each of the 16 MD5 bytes becomes two lower-case hex digits, giving 32 characters; %02x
        // keeps leading zeros, so byte 0x0a gives 0a and a negative byte such as -1 gives ff.
        val id = MessageDigest.getInstance("MD5").digest(seed.toByteArray())
            .joinToString("") { "%02x".format(it) }
        // @Synchronized together with apply, which updates the in-memory preferences at once,
        // means a second caller reads this value and two threads cannot store different ids.
        prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }

    @JvmStatic
    fun getAppProcessName(context: Context): String {
        // On Android P and later Application.getProcessName answers directly; a null result falls
        // through to the ActivityManager lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            android.app.Application.getProcessName()?.let { return it }
        }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Looks for this pid among the running processes; a missing manager, a null list or no
        // match falls back to the package name.
        return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
            ?: context.packageName
    }

    @JvmStatic
    fun getVersionName(context: Context): String? = try {
        // versionName can itself be null, and a missing package also yields null.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @JvmStatic
    fun getWindowWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getWindowHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** True on Huawei's EMUI. */
    @JvmStatic
    fun isEMUI(): Boolean = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) ||
        Build.DISPLAY.contains("EMUI", ignoreCase = true)

    /** True when the app is signed with a development (Android debug) certificate. */
    @JvmStatic
    @Suppress("DEPRECATION")
    @SuppressLint("PackageManagerGetSignatures")
    fun isDevKeySignature(context: Context): Boolean = try {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        val factory = CertificateFactory.getInstance("X.509")
        // A null signatures array becomes empty, which gives false; otherwise the result is true
        // as soon as one certificate matches.
        info.signatures.orEmpty().any {
            val cert = factory.generateCertificate(ByteArrayInputStream(it.toByteArray())) as X509Certificate
            // The check uses contains rather than equals, so a full subject such as CN=Android
            // Debug,O=Android,C=US matches.
            cert.subjectX500Principal.name.contains("CN=Android Debug")
        }
    } catch (e: Exception) {
        // Any failure, such as a certificate that cannot be parsed, counts as not a development
        // signature.
        false
    }
}
