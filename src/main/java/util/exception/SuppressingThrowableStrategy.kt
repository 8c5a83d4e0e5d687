/*
 * Adds a suppressed exception to a cause. It calls Throwable.addSuppressed directly unless the
 * runtime reports an Android API level below 19, in which case the base strategy handles it.
 * SdkVersion reads Build.VERSION.SDK_INT by reflection once, so the same code also runs where that
 * class does not exist.
 */
package util.exception

import util.platform.ThrowableStrategy

open class SuppressingThrowableStrategy : ThrowableStrategy() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val version = SdkVersion.sdkInt
        // A null level means the value could not be read as a positive Int. For example, level 18
        // goes to super, while level 19 or null calls addSuppressed directly.
        if (version == null || version >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkVersion {
        private val _sdkInt: Int?
        val sdkInt: Int?
            get() = _sdkInt

        /**
         * runCatching turns any reflection failure into null, and a value of zero or less is
         * treated the same as a missing one.
         */
        init {
            val apiField: Any? = runCatching {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
            }.getOrNull()
            val sdkInt: Int? = apiField as? Int
            if (sdkInt != null && sdkInt > 0) {
                _sdkInt = sdkInt
            } else {
                _sdkInt = null
            }
        }
    }
}
