/*
 * Adapts a DefaultPaymentClient into a Function2 from a response and its body text to the text
 * returned by that client's decrypt.
 */
package app.payment.api

import okhttp3.Response

internal class ResponseParser(val client: DefaultPaymentClient) : Function2<Response?, String?, String?> {
    override fun invoke(p1: Response?, p2: String?): String? {
        return this.client.decrypt(p1, p2);
    }
}
