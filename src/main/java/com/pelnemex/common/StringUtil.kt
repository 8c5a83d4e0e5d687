package com.pelnemex.common

import java.util.regex.Pattern

/**
 * String checks for input validation.
 */
object StringUtil {
    private val EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    private val NUMERIC = Pattern.compile("^[0-9]+$")
    private val CAPTCHA = Pattern.compile("^[A-Za-z0-9]+$")
    private val SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"\\s]")

    /** True when [str] contains any of [items]. */
    @JvmStatic
    fun hasContains(str: String?, items: Array<out String>?): Boolean =
        str != null && items != null && items.any { str.contains(it) }

    /** True when [str] equals one of [items]. */
    @JvmStatic
    fun hasEquals(str: String?, items: Array<out String>?): Boolean =
        str != null && items != null && items.any { str == it }

    @JvmStatic
    fun isEmail(str: String?): Boolean = str != null && EMAIL.matcher(str.trim()).matches()

    @JvmStatic
    fun isNumeric(str: String?): Boolean = str != null && NUMERIC.matcher(str).matches()

    /** A captcha is letters and digits only. */
    @JvmStatic
    fun isValidCaptcha(str: String?): Boolean = str != null && CAPTCHA.matcher(str).matches()

    @JvmStatic
    fun isContainSpecialChar(str: String?): Boolean = str != null && SPECIAL.matcher(str).find()
}
