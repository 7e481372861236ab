/*
 * Adapts a Retrofit Call<T> into a Call<Result6<T?>>, forwarding cancel, clone, request and
 * timeout to the wrapped call; only asynchronous use works, since execute throws.
 */
package unnamed

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DelegatingCall<T>(private val delegate: Call<T>) : Call<Result6<T?>> {

    override fun enqueue(callback: Callback<Result6<T?>>) {
        delegate.enqueue(CallbackAdapter<T?> {
            // This wrapper reports each value the adapter yields as a successful Response.
            callback.onResponse(this, Response.success(it))
        })
    }

    override fun cancel() = delegate.cancel()

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun clone(): Call<Result6<T?>> = DelegatingCall(delegate.clone())

    override fun execute(): Response<Result6<T?>> = throw UnsupportedOperationException()

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
