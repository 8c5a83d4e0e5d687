package com.pelnemex.common.business.cache

/**
 * Test configuration. Its URL prefix points the app at another server: each area's base URL
 * that is non-empty here replaces the code's own host. Unless setUrlPrefix is called, it is read
 * from the system property [PROPERTY] (unset: empty, the code's own hosts stand).
 */
object CommonTestConfig {
    const val PROPERTY = "commonTestConfig.urlPrefix"

    private var urlPrefix: UrlPrefix? = null

    @JvmStatic
    fun urlPrefix(): UrlPrefix = urlPrefix ?: prefixOf(System.getProperty(PROPERTY))

    /**
     * Points every area at [prefix] (for example "http://127.0.0.1:8080"), under the same paths
     * the code's own hosts use. Null or empty clears the prefix.
     */
    @JvmStatic
    fun setUrlPrefix(prefix: String?) {
        urlPrefix = prefixOf(prefix)
    }

    private fun prefixOf(prefix: String?): UrlPrefix {
        val p = prefix?.trimEnd('/') ?: ""
        return if (p.isEmpty()) UrlPrefix() else UrlPrefix(
            passportUrl = "$p/base/passport",
            vipUrl = "$p/base/vip",
            commonUrl = p,
            paymentUrl = "$p/base/payment",
            supportUrl = "$p/base/support"
        )
    }

    data class UrlPrefix(
        val passportUrl: String = "",
        val vipUrl: String = "",
        val commonUrl: String = "",
        val paymentUrl: String = "",
        val supportUrl: String = ""
    )
}
