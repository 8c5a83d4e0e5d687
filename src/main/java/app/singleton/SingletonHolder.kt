package app.singleton

import app.crypto.CryptoHelper
import common2.z_2

class SingletonHolder {
    val service by CryptoHelper.createLazy {
        z_2.d()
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
