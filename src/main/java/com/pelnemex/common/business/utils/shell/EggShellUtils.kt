/*
 * Counts taps and opens EggShellDialog on every fifth one, and checks a password built from the
 * current local date and hour.
 */
package com.pelnemex.common.business.utils.shell

import android.content.Context
import androidx.annotation.MainThread
import java.util.Calendar

/**
 * 彩蛋入口
 */
class EggShellUtils {

    companion object {
        var clickCount = 0
        const val maxCount = 5

        fun checkPassword(password: String): Boolean {
            val nowDate = Calendar.getInstance()
            val year = nowDate[Calendar.YEAR]
            val month = nowDate[Calendar.MONTH] + 1
            val day = nowDate[Calendar.DATE]
            val hour = nowDate[Calendar.HOUR_OF_DAY]
            // The expected form is year.month.day.hour followed by the sum of those four numbers,
            // with a 1-based month and no zero padding, so a password matches only within one
            // clock hour of the device's time zone.
            return password == "$year.$month.$day.$hour.${year + month + day + hour}"
        }

        @MainThread
        fun openEggShell(context: Context) {
            clickCount += 1
            // The count lives in the companion with no time window, so widely spaced taps still
            // add up; it is reset before showing, so the next dialog needs five new taps.
            if (clickCount >= maxCount) {
                clickCount = 0
                EggShellDialog(context).show()
            }
        }
    }

}
