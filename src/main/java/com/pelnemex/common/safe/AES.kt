/*
 * Encrypts strings to single-line Base64 text and decrypts them back with AES/CBC/PKCS7Padding.
 * Both directions go through doFinal, which builds a fresh Cipher from getCipher on each call. The
 * key's bytes serve as both the key and the IV, so the key must encode to exactly 16 bytes.
 */
package com.pelnemex.common.safe

import android.text.TextUtils
import android.util.Base64
import com.pelnemex.common.logger.Logger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES {

    /** 以key同时作为密钥和IV创建AES/CBC Cipher */
    @Synchronized
    private fun getCipher(mode: Int, key: String): Cipher {
        val raw = key.toByteArray()
        val skeySpec = SecretKeySpec(raw, "AES")
        val iv = IvParameterSpec(raw)
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(mode, skeySpec, iv)
        return cipher
    }

    /** 解密 */
    fun decrypt(encryptedText: String, key: String): String {
        // Empty input is returned unchanged. Any failure is logged and yields "", so an empty
        // result for non-empty input marks an error.
        if (TextUtils.isEmpty(encryptedText)) {
            return encryptedText
        }
        try {
            val encrypted1 = Base64.decode(encryptedText, Base64.DEFAULT)
            val original = doFinal(Cipher.DECRYPT_MODE, encrypted1, key)
            // Kotlin's String(ByteArray) and toByteArray both use UTF-8, so the text round-trips
            // with encrypt.
            return String(original)
        } catch (e: Exception) {
            Logger.e(e, "AES decrypt encryptedText: $encryptedText")
        }
        return ""
    }

    fun doFinal(mode: Int, bytes: ByteArray?, key: String): ByteArray {
        return getCipher(mode, key).doFinal(bytes)
    }

    /*加密*/
    fun encrypt(cleartext: String, key: String): String {
        if (TextUtils.isEmpty(cleartext)) {
            return cleartext
        }
        try {
            val raw = cleartext.toByteArray()
            val result = doFinal(Cipher.ENCRYPT_MODE, raw, key)
            // Base64.DEFAULT wraps lines every 76 characters; the newlines are removed, and
            // decrypt accepts the unwrapped form.
            return String(Base64.encode(result, Base64.DEFAULT)).replace("\n", "")
        } catch (e: Exception) {
            Logger.e(e, "AES encrypt cleartext length: ${cleartext.length}")
        }
        return ""
    }

}
