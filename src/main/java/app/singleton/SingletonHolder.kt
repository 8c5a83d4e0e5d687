/*
 * Keeps one process-wide SingletonHolder, created on the first getInstance call with
 * double-checked locking, whose serviceScope is a MainScope built on first access.
 */
package app.singleton

import app.crypto.CryptoHelper
import kotlinx.coroutines.MainScope

class SingletonHolder {
    val serviceScope by CryptoHelper.createLazy {
        MainScope()
    }

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: SingletonHolder? = null

        fun getInstance(): SingletonHolder {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SingletonHolder().also { INSTANCE = it }
            }
        }
    }
}
