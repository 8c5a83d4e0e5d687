/*
 * Declares the JNI entry points of the native library wxcipher. The library is loaded by the
 * object initializer the first time CipherLib is accessed.
 */
package com.pelnemex.data.cipher

import android.content.Context
import android.content.res.AssetManager

object CipherLib {

    init {
        // If the library cannot be found, UnsatisfiedLinkError is thrown at first access, before
        // any external call runs.
        System.loadLibrary("wxcipher")
    }

    external fun init(context: Context): Boolean
    external fun initKeyFromAssets(context: Context, assets: AssetManager): Boolean

    /**
     * init user custom id and custom key.
     */
    external fun initKeyBySetting(context: Context, id: String, key: String): Boolean
    external fun encrypt(plainText: String): String
    external fun decrypt(cipherText: String): String
    external fun signature(
        path: String,
        method: String,
        requestBody: String,
        timestamp: String
    ): String
}
