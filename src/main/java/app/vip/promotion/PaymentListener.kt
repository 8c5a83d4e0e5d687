/*
 * Callbacks a promotion dialog raises for a purchase tap or an agreement tap; isRenew is true for
 * the renewal-agreement link and false for the VIP protocol link.
 */
package app.vip.promotion

import androidx.fragment.app.DialogFragment

interface PaymentListener {
    fun onPayClick(dialog: DialogFragment, productId: String)

    fun onAgreementClick(isRenew: Boolean)
}
