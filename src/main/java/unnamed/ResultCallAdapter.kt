/*
 * Lets Retrofit service methods return Call<ApiResult<T>>. The factory checks the declared return
 * type and, on a match, builds an adapter whose responseType is T, so the body is converted as T.
 * adapt then wraps the raw Call<T> in ResultCall.
 */
package unnamed

// The APIs' answers are data's ApiResult.
import com.selrilia.data.remote.model.ApiResult

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapter<T : Any>(private val responseType: Type) : CallAdapter<T, Call<ApiResult<T>>> {
    override fun adapt(call: Call<T>): Call<ApiResult<T>> {
        return ResultCall(call)
    }

    override fun responseType(): Type = responseType

    // Only handles return types of the form Call<ApiResult<T>>.
    class ResultCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java) return null
            // Throws IllegalStateException when Call is declared without a type argument.
            check(returnType is ParameterizedType) { STLnwi.STLnww(-670336196, byteArrayOf(), -1962510440, false) }

            val callReturnType = getParameterUpperBound(0, returnType)
            // Returning null lets Retrofit try later factories for any Call<X> where X is not
            // ApiResult.
            if (getRawType(callReturnType) != ApiResult::class.java) return null
            check(callReturnType is ParameterizedType) { STLnwi.STLnwx(2072808980, -1530919168, byteArrayOf(), false) }

            // For Call<ApiResult<User>>, callReturnType is ApiResult<User> and this becomes User.
            val resultReturnType = getParameterUpperBound(0, callReturnType)
            return ResultCallAdapter<Any>(resultReturnType)
        }
    }
}
