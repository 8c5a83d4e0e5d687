/*
 * Wipes the log, cache and cutout folders and empties the bitmap memory cache. It then works out
 * which distribution type the app belongs to and writes it to AppConfig. run moves the whole job
 * onto the IO dispatcher and suspends until the blocking load returns. All deletion finishes
 * before detection begins, and detection always ends with a non-null type.
 */
package app.main.dialog

import android.content.pm.PackageManager
import android.os.Environment
import app.account.util.AccountUtils
import app.cache.BitmapCacheHelper
import app.context.AppContext
import app.distribution.toDistributionType
import bg.CommonUtils
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.api.domain.Distribution.DistributionType
import com.pelnemex.common.function.DeviceInfoUtil
import com.pelnemex.common.logger.Logger
import com.meituan.android.walle.WalleChannelReader
import com.melvovan.picwish.module.main.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ClearCacheCoroutine(private val activity: MainActivity) {
    /**
     * The file deletion and package-manager lookups run on Dispatchers.IO, off the caller's
     * thread.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        LoadDistributionCoroutine(activity).load()
    }

    private class LoadDistributionCoroutine(private val activity: MainActivity) {
        fun load() {
            // The Logs folder sits under the external files dir, or under filesDir when external
            // storage is unavailable.
            CommonUtils.deleteDirectoryContents(
                (activity.applicationContext.getExternalFilesDir(null)?.absolutePath
                    ?: activity.applicationContext.filesDir.absolutePath) + File.separator + "Logs"
            )
            // Unlike Logs, this folder falls back to cacheDir rather than filesDir.
            CommonUtils.deleteDirectoryContents(
                (activity.applicationContext.getExternalFilesDir(null)?.absolutePath
                    ?: activity.applicationContext.cacheDir.absolutePath) + File.separator + "Cache"
            )
            CommonUtils.deleteRecursively(File(AccountUtils.getCutoutCacheDir(activity.applicationContext)))
            // Double-checked creation under a lock on BitmapCacheHelper, so a helper exists to
            // evict from even if none was made before.
            val bitmapCacheHelper = BitmapCacheHelper.instance ?: synchronized(BitmapCacheHelper) {
                BitmapCacheHelper.instance ?: BitmapCacheHelper().also { BitmapCacheHelper.instance = it }
            }
            bitmapCacheHelper.memoryCache.evictAll()

            val context = AppContext.provider.instance.appContext
            // The external cache is used only when storage is mounted and removable; otherwise, or
            // when externalCacheDir is null, the internal cache dir holds the cutout folder.
            val cacheDirPath =
                if (Environment.getExternalStorageState() == "mounted" && Environment.isExternalStorageRemovable()) {
                    context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
                } else {
                    context.cacheDir.absolutePath
                }
            CommonUtils.deleteRecursively(File(cacheDirPath + File.separator + "cutout"))

            val appContext = activity.applicationContext
            val channel = DeviceInfoUtil.getAppChannel(appContext)
            val distributionTag = "Distribution"
            // Sources are tried in order: channel name, mobile country code, Walle, manifest
            // meta-data, then the default. Each later step runs only while the type is still null.
            var distributionType = if (channel?.startsWith("chn-google") == true) {
                Logger.d(distributionTag, "Google Play Channel.")
                DistributionType.OVERSEAS
            } else null
            if (distributionType == null) {
                val configuration = appContext.resources.configuration
                val mccInt = configuration.mcc
                Logger.d(distributionTag, "mcc: $mccInt")
                // An MCC of 0 means the configuration has none, for example with no SIM, so no
                // type is chosen and the next source is tried.
                if (mccInt > 0) {
                    // "460" is the MCC for China
                    distributionType = if (mccInt == 460) {
                        DistributionType.MAINLAND
                    } else {
                        DistributionType.OVERSEAS
                    }
                }
            }
            if (distributionType == null) {
                distributionType = try {
                    val distribution = WalleChannelReader.getChannel(appContext)
                    Logger.d(distributionTag, "Walle distributionType: $distribution")
                    // A null channel gives null; a non-numeric channel throws
                    // NumberFormatException, which is caught and also gives null.
                    distribution?.toInt()?.toDistributionType()
                } catch (e: Exception) {
                    null
                }
            }
            if (distributionType == null) {
                val metaDataKey = "distribution_type"
                distributionType = try {
                    val packageName = appContext.packageName
                    val applicationInfo =
                        appContext.packageManager.getApplicationInfo(
                            packageName,
                            PackageManager.GET_META_DATA
                        )
                    // metaData is null when the manifest declares none, and the resulting
                    // exception is caught as null; a missing key makes getInt return 0, which is
                    // still converted.
                    val bundle = applicationInfo.metaData
                    val distribution =
                        bundle.getInt(metaDataKey)
                    Logger.d(distributionTag, "MetaData distributionType: $distribution")
                    val convertedType = distribution.toDistributionType()
                    Logger.d(distributionTag, "MetaData convert2DistributionType: $convertedType")
                    convertedType
                } catch (e: Exception) {
                    null
                }
            }
            if (distributionType == null) {
                // 如果前面的方法都无法获取distributionType，则默认设置为非海外版本
                distributionType = DistributionType.MAINLAND
            }
            Logger.d(distributionTag, "loadDistributionInfo distributionType: $distributionType")
            // The resolved type is stored in the shared AppConfig for the rest of the app.
            AppConfig.distribution().distributionType = distributionType
        }
    }
}
