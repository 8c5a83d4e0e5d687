/*
 * Identical adapter to ResponseParser: passes the response and text to the held
 * DefaultPaymentClient's decrypt and returns its result.
 */
package app.payment.api

import okhttp3.Response

internal class ResponseParserB(val client: DefaultPaymentClient) : Function2<Response?, String?, String?> {
    override fun invoke(p1: Response?, p2: String?): String? {
        return this.client.decrypt(p1, p2);
    }
}
