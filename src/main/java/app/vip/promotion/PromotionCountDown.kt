/*
 * A once-a-second countdown bound to a PromotionBackDialog: each tick writes days, hours, minutes
 * and seconds into the dialog's binding, and finishing dismisses the dialog.
 */
package app.vip.promotion

import android.os.CountDownTimer
import app.ui.input.setVisible

class PromotionCountDown(private val dialog: PromotionBackDialog, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        dialog.dismissAllowingStateLoss()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, each zero-padded to
        // two digits.
        val day = millisUntilFinished / 86400000
        val hour = millisUntilFinished / 3600000 % 24
        val minute = millisUntilFinished / 60000 % 60
        val second = millisUntilFinished / 1000 % 60

        dialog.binding.dayTv.text = String.format("%02d", day)
        dialog.binding.hourTv.text = String.format("%02d", hour)
        dialog.binding.minuteTv.text = String.format("%02d", minute)
        dialog.binding.secondTv.text = String.format("%02d", second)

        // The day fields are hidden once less than 24 hours remain.
        dialog.binding.dayTv.setVisible(day > 0)
        dialog.binding.dayText.setVisible(day > 0)
    }
}
