/*
 * Retrofit endpoint that form-posts a messageId to spns/recv and yields the SafeOnPushResponse
 * payload wrapped in SolResponsePayload inside a Result; callers need a coroutine.
 */
package unnamed

import com.selrilia.data.remote.model.SafeOnPushResponse
import com.selrilia.data.remote.model.SolResponsePayload
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface PushApi {
    @POST("spns/recv")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded", "")
    suspend fun receivePush(
        @Field("messageId") messageId: String
    ): Result<SolResponsePayload<SafeOnPushResponse>>

}
