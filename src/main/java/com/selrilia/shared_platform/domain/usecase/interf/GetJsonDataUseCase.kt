/*
 * Suspending callable contract that fetches a full URL as a raw, unparsed Retrofit response.
 */
package com.selrilia.shared_platform.domain.usecase.interf

import okhttp3.ResponseBody
import retrofit2.Response

interface GetJsonDataUseCase {
    suspend operator fun invoke(fullUrl: String): Response<ResponseBody>
}
