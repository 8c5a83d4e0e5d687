package app.payment.api

import okhttp3.Response

/**
 * Same adapter as ResponseParser: passes response and text to decrypt.
 */
internal class ResponseParserB(val client: DefaultPaymentClient) : Function2<Response, String?, Any?> {
    override fun invoke(p1: Response, p2: String?): Any? {
        return this.client.decrypt(p1, p2);
    }
}
