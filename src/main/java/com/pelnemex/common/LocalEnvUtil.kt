package com.pelnemex.common

import java.util.Locale
import java.util.TimeZone

/**
 * The device's locale and time zone.
 */
object LocalEnvUtil {
    /** Language code of the default locale, such as "zh" or "en". */
    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    /** Country code of the default locale in lower case, such as "cn"; empty when unset. */
    @JvmStatic
    fun getCountry(): String = Locale.getDefault().country.lowercase(Locale.ROOT)

    /** Android language code with country, such as "zh_CN", or the language alone. */
    @JvmStatic
    fun getLocalLanguageCountry(): String {
        val locale = Locale.getDefault()
        return if (locale.country.isEmpty()) locale.language else locale.language + "_" + locale.country
    }

    @JvmStatic
    fun getTimeZone(): String = TimeZone.getDefault().id
}
