/*
 * Converts strings to and from single-line Base64 text with AES in CBC mode and PKCS7 padding.
 * Each call builds a fresh cipher through getCipher2, which uses the same fixed string's bytes as
 * both key and IV.
 */
package common

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    val TAG: String = AesCipher::class.java.simpleName

    /**
     * Empty input is returned unchanged and a missing cipher gives null. Any exception, such as
     * bad Base64 or bad padding, is logged and gives an empty string.
     */
    fun decrypt(str: String): String? {
        if (TextUtils.isEmpty(str)) return str
        try {
            // 2 = Cipher.DECRYPT_MODE
            val cipher = getCipher2(2)
            return if (cipher != null) {
                val doFinal = cipher.doFinal(Base64.decode(str, 0))
                if (doFinal == null) null else String(doFinal, Charset.forName("UTF-8"))
            } else null
        } catch (e: Exception) {
            Log.e(TAG, "$str error: ${e.message}")
            return ""
        }
    }

    /**
     * A null cipher from getCipher2 throws inside the try, so it also ends in an empty string.
     */
    fun encrypt(str: String?): String? {
        if (TextUtils.isEmpty(str)) return str
        try {
            // 1 = Cipher.ENCRYPT_MODE
            val cipher = getCipher2(1)
            val encode = Base64.encode(cipher!!.doFinal(str!!.toByteArray(Charsets.UTF_8)), 0)!!
            // Flag 0 is Base64.DEFAULT, which inserts line breaks; removing them gives one line.
            return encode.toString(Charset.forName("UTF-8")).replace("\n", "")
        } catch (e: Exception) {
            Log.e(TAG, "$str error: ${e.message}")
            return ""
        }
    }

    fun getCipher2(
        mode: Int
    ): Cipher? {
        // Returned as it stands when init fails after getInstance succeeded
        var cipher: Cipher? = null
        try {
            val key = "BjlkjGljlkcxweut"
            val bytes = key.toByteArray(Charsets.UTF_8)
            val keySpec = SecretKeySpec(bytes, "AES")
            val params = IvParameterSpec(bytes)
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(mode, keySpec, params)
            return cipher
        } catch (e: Exception) {
            Log.e(TAG, "getCipher() error: ${e.message}")
            return cipher
        }
    }
}
