package http.builder

/**
 * A POST: the content as its body, or else the params as a form.
 */
class PostRequestBuilder : RequestBuilder() {
    override fun method(): String = "POST"
}
