package com.pelnemex.common.business.utils.shell

/**
 * Settings changed from the egg-shell screen: whether the test environment is on.
 */
object ShellEggConfig {
    @JvmField
    var isDebugModel = false
}
