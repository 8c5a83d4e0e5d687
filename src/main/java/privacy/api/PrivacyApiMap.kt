/*
 * Maps method names to alias keys, several of them identity entries; getDeviceId and getImei share
 * the key imei.
 */
package privacy.api

/**
 * 统一隐私 hook 方法映射表
 */
object PrivacyApiMap {
    @JvmField
    val methodAliases: HashMap<String, String> = hashMapOf(
        Pair("getInstalledApplications", "getInstalledApplications"),
        Pair("getInstalledPackages", "getInstalledPackages"),
        Pair("getSerial", "getSerial"),
        Pair("getRunningAppProcesses", "processInfo"),
        Pair("getDeviceId", "imei"),
        Pair("getImei", "imei"),
        Pair("getHardwareAddress", "hardwareAddress")
    )
}
