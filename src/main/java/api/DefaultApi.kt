/*
 * A BaseApi fixed to kind 0 that adds nothing to it.
 */
package api

internal class DefaultApi : BaseApi(0)
