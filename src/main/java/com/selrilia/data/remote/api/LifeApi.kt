/*
 * Declares one form-encoded Retrofit POST to set_report.jsp that sends the msgkey and rcvdt fields
 * and returns the raw Response<String>.
 */
package com.selrilia.data.remote.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LifeApi {
    @FormUrlEncoded
    @POST("/set_report.jsp")
    suspend fun postPushReceived(
        @Field("msgkey") messageId: String,
        @Field("rcvdt") recvDate: String
    ): Response<String>
}
