package app.payment.api

import okhttp3.Response

internal class TransactionResponseParser(val client: TransactionClient) : Function2<Response, String?, Any?> {
    override fun invoke(p1: Response, p2: String?): Any? {
        return client.decrypt(p1, p2);
    }
}
