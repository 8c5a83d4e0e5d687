package com.pelnemex.common

import java.util.Locale

/**
 * Maps Android language codes to the names and codes the server uses.
 */
object LanguageMap {
    /** English name of a language code, such as "English" for "en". */
    @JvmStatic
    fun getLangName(language: String?): String =
        if (language.isNullOrEmpty()) "" else Locale(language).getDisplayLanguage(Locale.ENGLISH)

    /**
     * Server language code of an Android code such as "zh_CN": traditional Chinese regions give
     * "tw", everything else the language alone.
     */
    @JvmStatic
    fun androidLCToServerLC(androidLC: String?): String {
        if (androidLC.isNullOrEmpty()) return "en"
        val parts = androidLC.split('_', '-')
        val language = parts[0].lowercase(Locale.ROOT)
        val country = parts.getOrNull(1)?.uppercase(Locale.ROOT)
        return if (language == "zh" && (country == "TW" || country == "HK" || country == "MO")) "tw" else language
    }
}
