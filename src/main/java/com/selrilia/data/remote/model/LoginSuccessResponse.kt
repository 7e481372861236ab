package com.selrilia.data.remote.model

/**
 * 서버는 성공(2xx)일 때, body 구조는 API Method마다 다르지만, 아래와 같은 헤더( header: { ... } )가 포함됨.
 * 그 외 추가로 각각 API Method마다 고유의 본문 body가 포함되는데 아래 body: { ... } 형식.
 */
data class LoginSuccessResponse<out T>(
    val header: SolResponseHeader,
    val body: T,
    val bodyRawJson: String
)
