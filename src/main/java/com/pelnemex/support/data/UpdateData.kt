package com.pelnemex.support.data

import com.google.gson.annotations.SerializedName

/**
 * The update check's answer: the latest version, its change log (entries separated by CRLF) and
 * whether the update is forced (1).
 */
class UpdateData(
    @SerializedName("version") private val version: String?,
    @SerializedName("changelog") private val changelog: String?,
    @SerializedName("enforcement") private val enforcement: Int
) {
    fun getVersion(): String = version ?: ""

    fun selectChangeLog(): String = changelog ?: ""

    fun isEnforcement(): Boolean = enforcement == 1
}
