package account

import app.prefs.DeviceUtils
import com.pelnemex.common.StringUtil

/** The account pages' checks on typed text, as extensions on the text. */
fun String.isEmail(): Boolean = StringUtil.isEmail(this)

/** A phone number of [region]'s numbering (only the mainland's is known to the app). */
fun String.isPhoneNumber(@Suppress("UNUSED_PARAMETER") region: Any?): Boolean = DeviceUtils.isMobileNumber(this)
