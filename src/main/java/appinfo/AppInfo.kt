package appinfo

import product.ProductNameMap

/**
 * The product's identity, given once by the Application at start: the product id, the app's name
 * and its package name.
 */
object AppInfo {
    var proId: String = ""
        private set
    var appName: String = ""
        private set
    var packageName: String = ""
        private set

    @JvmStatic
    fun init(proId: String, appName: String, packageName: String) {
        this.proId = proId
        this.appName = appName
        this.packageName = packageName
        ProductNameMap.map[proId] = appName
    }
}
