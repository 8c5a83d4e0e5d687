package com.pelnemex.common.business.builder

/**
 * Attribution options: the product id and the AppsFlyer dev key.
 */
class FlyerBuilder {
    private var mProId = ""
    private var mAfDevKey = ""

    val proId: String get() = mProId
    val afDevKey: String get() = mAfDevKey

    fun setProId(proId: String): FlyerBuilder = apply { mProId = proId }

    fun setAfDevKey(afDevKey: String): FlyerBuilder = apply { mAfDevKey = afDevKey }
}
