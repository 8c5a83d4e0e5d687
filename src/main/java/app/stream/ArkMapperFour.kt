/*
 * Adapts ArkRequestGeneral's decrypt into a (Response?, String?) -> String? function object by
 * delegating both arguments.
 */
package app.stream

import okhttp3.Response

class ArkMapperFour(val owner: ArkRequestGeneral) : (Response?, String?) -> String? {
    override fun invoke(response: Response?, s: String?): String? {
        return owner.decrypt(response, s)
    }
}
