package unnamed

import com.selrilia.data.remote.model.OpenApiResponseHeader

/**
 * 응답 헤더의 거래 코드, 결과 코드, 결과 메시지로 결과 객체를 만든다.
 */
fun toResult(header: OpenApiResponseHeader): BaseServiceException {
    return BaseServiceException.TransactionCodeException(
        header.trxCd,
        header.resultCode,
        header.resultMessage
    )
}
