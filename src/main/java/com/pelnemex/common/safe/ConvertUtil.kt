/*
 * Converts between byte arrays and lowercase hex strings, two digits per byte.
 */
package com.pelnemex.common.safe

object ConvertUtil {

    /**
     * 将byte数组转换为表示16进制值的字符串， 如：byte[]{8,18}转换为：0812， 和hexToBytes()互为可逆的转换处理
     *
     * @param bytes 待转换的byte数组
     * @return 转换后的字符串
     */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking gives the unsigned value, so byte -1 becomes "ff"; single digits get a
            // leading 0, so 8 becomes "08".
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length < 2) {
                sb.append(0)
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * 将表示16进制值的字符串转换为byte数组， 和bytesToHex()互为可逆的转换处理
     *
     * @param hex 字符串
     * @return 转换后的byte数组结果
     */
    @JvmStatic
    fun hexToBytes(hex: String): ByteArray {
        // An odd trailing character is ignored, and non-hex characters throw
        // NumberFormatException. For example, "0812" gives [8, 18], and "ff" wraps to byte -1.
        val length = hex.length / 2
        val result = ByteArray(length)
        for (i in 0 until length) {
            result[i] = hex.substring(2 * i, 2 * i + 2).toInt(16).toByte()
        }
        return result
    }
}
