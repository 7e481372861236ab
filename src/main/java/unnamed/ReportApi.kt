/*
 * Retrofit suspend call that posts msgkey and rcvdt as form fields to /set_report.jsp. It returns
 * the whole Response with a String body.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReportApi {
    @FormUrlEncoded
    @POST("/set_report.jsp")
    suspend fun setReport(
        @Field("msgkey") msgkey: String,
        @Field("rcvdt") rcvdt: String
    ): Response<String>
}
