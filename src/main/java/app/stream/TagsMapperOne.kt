package app.stream

import okhttp3.Response

/**
 * Adapts TagsApi's decrypt into a (Response?, String?) -> String? function object by delegating
 * both arguments.
 */
class TagsMapperOne(val owner: TagsApi) : (Response?, String?) -> String? {
    override fun invoke(response: Response?, s: String?): String? {
        return owner.decrypt(response, s)
    }
}
