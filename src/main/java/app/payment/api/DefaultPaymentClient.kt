/*
 * A concrete BasePaymentClient adding no members, the client type the ResponseParser adapters
 * hold.
 */
package app.payment.api

class DefaultPaymentClient : BasePaymentClient()
