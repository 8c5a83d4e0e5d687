package app.config

/**
 * Region flags that the host hands in (the "isEggControl" and "isCN" extras): while isEggControl is
 * on, isCN decides whether the app behaves as the mainland edition, in place of the distribution
 * config.
 */
object AppFlags {
    @JvmField
    var isEggControl = false

    @JvmField
    var isCN = true
}
