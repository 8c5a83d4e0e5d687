/*
 * Runs a once-per-second countdown that writes the remaining days, hours, minutes and seconds into
 * the promotion dialog as two-digit fields, and dismisses the dialog when time runs out.
 */
package app.vip.promotion

import android.os.CountDownTimer
import app.ui.input.setVisible

class PromotionCountdown(
    private val dialog: VipPromotionDialog,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Each unit is whole-divided and then wrapped by the next unit. For example, 90061000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second.
        val days = millisUntilFinished / (60 * 60 * 1000 * 24)
        val hours = (millisUntilFinished / (60 * 60 * 1000)) % 24
        val minutes = (millisUntilFinished / (60 * 1000)) % 60
        val seconds = (millisUntilFinished / 1000) % 60

        dialog.requireBinding().run {
            dayTv.text = String.format("%02d", days)
            hourTv.text = String.format("%02d", hours)
            minuteTv.text = String.format("%02d", minutes)
            secondTv.text = String.format("%02d", seconds)
            // The day number and its label are hidden once less than one full day remains.
            dayTv.setVisible(days > 0)
            dayText.setVisible(days > 0)
        }
    }

    override fun onFinish() {
        dialog.dismissAllowingStateLoss()
    }

}
