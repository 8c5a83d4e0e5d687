/*
 * Describes ApiResponse<T> as a parameterized type built at run time, so Gson can decode the
 * envelope for a type argument chosen by the caller.
 */
package app.network2

import com.zhy.http.okhttp.model.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiResponseType(private val typeArguments: Array<Type>) :
    ParameterizedType {
    private val rawType: Class<*> = ApiResponse::class.java
    override fun getActualTypeArguments(): Array<Type> {
        return typeArguments
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return rawType
    }
}
