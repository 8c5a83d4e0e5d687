/*
 * Completion callback for the PayPal page: posts a purchase event on success, then closes the page
 * unless it is already finishing.
 */
package app.payment.paypal

import com.pelnemex.payment.ui.activity.PayPalH5Activity
import payment.ConversionEventPublisher

class PayPalFinishAction(val activity: PayPalH5Activity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) ConversionEventPublisher.postPurchaseEvent()
        if (!activity.isFinishing) activity.finish()
    }
}
