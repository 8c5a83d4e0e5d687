package app.stream

import okhttp3.Response

/**
 * Passes the response and text to owner.decrypt unchanged.
 */
class TagsMapperOne(val owner: TagsApi) : (Response, String) -> Any? {
    override fun invoke(response: Response, s: String): Any? {
        return owner.decrypt(response, s)
    }
}
