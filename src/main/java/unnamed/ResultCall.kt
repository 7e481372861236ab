package unnamed

import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.model.ApiResult
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * The call that [ResultCallAdapter] hands to a retrofit API whose methods answer an [ApiResult]: a successful answer
 * with a body is a Success; no body, an HTTP error or a failed call is a Failure with its error mapped by
 * [ErrorMapper].
 */
class ResultCall<T : Any>(private val delegate: Call<T>) : Call<ApiResult<T>> {

    override fun enqueue(callback: Callback<ApiResult<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@ResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(this@ResultCall, Response.success(ApiResult.Failure(ErrorMapper.mapError(t))))
            }
        })
    }

    override fun execute(): Response<ApiResult<T>> {
        val result = try {
            toResult(delegate.execute())
        } catch (e: Exception) {
            ApiResult.Failure(ErrorMapper.mapError(e))
        }
        return Response.success(result)
    }

    private fun toResult(response: Response<T>): ApiResult<T> {
        val body = response.body()
        return when {
            response.isSuccessful && body != null -> ApiResult.Success(body)
            response.isSuccessful -> ApiResult.Failure(ApiError.EmptyBody())
            else -> ApiResult.Failure(ErrorMapper.mapError(HttpException(response)))
        }
    }

    override fun clone(): Call<ApiResult<T>> = ResultCall(delegate.clone())

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
