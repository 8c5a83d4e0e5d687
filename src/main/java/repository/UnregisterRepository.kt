package repository

import api.DefaultApi
import app.account.DeleteAccountParam
import app.network2.BaseApiRequest
import http.HttpCall
import http.HttpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.FlowState
import usecase.FlowUseCase

/**
 * Deletes the signed-in account: DELETE /v2/users/{userId} on the passport host, with the common
 * params and the password (when one is given) as a form. The Bearer token comes from the HTTP
 * client's auth interceptor. The server answers status -228 when the account needs its password.
 */
class UnregisterRepository : FlowUseCase<DeleteAccountParam, Boolean>() {
    private val api = DefaultApi()

    fun deleteAccount(param: DeleteAccountParam): Flow<FlowState<Boolean>> = invoke(param)

    override fun createFlow(parameters: DeleteAccountParam): Flow<FlowState<Boolean>> = flow {
        val params = BaseApiRequest.mergeHeaders(api, parameters.password?.let { mapOf("password" to it) })
        val request = HttpRequest(null, null, "DELETE", api.getHost() + "/v2/users/" + parameters.userId, params, null)
        val deleted: Boolean = BaseApiRequest.ResponseParser.parseResponse(
            HttpCall(request).execute(), Boolean::class.javaObjectType, null
        )
        emit(FlowState.Success(deleted))
    }
}
