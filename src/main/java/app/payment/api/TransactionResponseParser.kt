/*
 * Adapter that TransactionClient passes to parseResponse, forwarding the response and its text to
 * that client's decrypt.
 */
package app.payment.api

import okhttp3.Response

internal class TransactionResponseParser(val client: TransactionClient) : Function2<Response?, String?, String?> {
    override fun invoke(p1: Response?, p2: String?): String? {
        return client.decrypt(p1, p2);
    }
}
