/*
 * Encrypts and decrypts strings with AES in CBC mode and carries the ciphertext as single-line
 * Base64. encrypt and decrypt both wrap cipher, which builds a new Cipher on each call from the
 * key string's bytes. Both pass empty input through unchanged, and any failure is logged and
 * returned as an empty string.
 */
package app.cache

import android.text.TextUtils
import android.util.Base64
import android.util.Log

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    private const val transformation = "AES/CBC/PKCS7Padding"

    /**
     * Example: "hello" is 5 bytes, which is padded to one 16-byte block and gives 24 Base64
     * characters.
     */
    fun encrypt(cleartext: String, key: String): String {
        if (TextUtils.isEmpty(cleartext)) {
            return cleartext
        }
        try {
            val clearTextBytes = cleartext.toByteArray()
            // Base64.DEFAULT wraps long output and ends it with a newline, so every newline is
            // stripped to keep the result on one line.
            return String(Base64.encode(cipher(Cipher.ENCRYPT_MODE, clearTextBytes, key), Base64.DEFAULT)).replace(
                "\n",
                "",
            )
        } catch (e: Exception) {
            Log.e("", "AES encrypt cleartext failed")
        }
        return ""
    }

    fun cipher(opmode: Int, data: ByteArray, key: String): ByteArray {
        val cipher =
            synchronized(this) {
                val keySpec =
                    SecretKeySpec(
                        key.toByteArray(),
                        "AES",
                    )
                // The key's bytes also serve as the IV, so init succeeds only when they are
                // exactly 16 bytes long; any other length throws.
                val initVector = IvParameterSpec(key.toByteArray())
                Cipher.getInstance(
                    transformation,
                ).apply {
                    init(opmode, keySpec, initVector)
                }
            }

        return cipher.doFinal(data)
    }

    fun decrypt(encryptedText: String, key: String): String {
        if (TextUtils.isEmpty(encryptedText)) {
            return encryptedText
        }
        try {
            return String(cipher(Cipher.DECRYPT_MODE, Base64.decode(encryptedText, Base64.DEFAULT), key))
        } catch (e: Exception) {
            Log.e("", "AES decrypt encryptedText: $encryptedText")
        }
        return ""
    }
}
