package app.stream

import okhttp3.Response

/**
 * Adapter exposing owner.decrypt as a (Response, String) function.
 */
class ArkMapperFive(val owner: ArkRequestGeneral) : (Response, String) -> Any? {
    override fun invoke(response: Response, s: String): Any? {
        return owner.decrypt(response, s)
    }
}
