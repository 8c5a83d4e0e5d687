package com.pelnemex.common.business.flyer

/**
 * Told the app type once attribution has decided it.
 */
interface FlyerCallback {
    fun onAttributionFinish(appType: String?)
}
