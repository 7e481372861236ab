package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import javax.inject.Inject

/**
 * 공인인증서 PIN 기반 로그인 V2 UseCase
 *
 * 1. HSM Simple Token 발급 ([TranslateToSimpleTokenUseCase])
 * 2. 공동인증서 환경 체크 ([MakeReductionSignLoginContentUseCase])
 * 3. 인증서 PIN 검증 + 로그인 평문 서명 + SE2E 암복호화 래핑
 *    ([SignSAuthAndEncryptSe2eUseCase] PIN variant)
 *
 * ### 처리 흐름
 * ```
 * 1. TranslateToSimpleTokenUseCase(SAuth PIN) → 실패 시 즉시 반환
 * 2. MakeReductionSignLoginContentUseCase → 실패 시 "0000000000" 폴백
 * 3. SignSAuthAndEncryptSe2eUseCase(PIN, simpleToken, loginContent)
 * 4. Response.Success(output, simpleToken) 반환
 * ```
 *
 * @see TranslateToSimpleTokenUseCase
 * @see MakeReductionSignLoginContentUseCase
 * @see SignSAuthAndEncryptSe2eUseCase
 */
class AuthSAuthPinV2UseCase @Inject constructor(
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val signSAuthAndEncryptSe2eUseCase: SignSAuthAndEncryptSe2eUseCase,
) {

    /**
     * 로그인 V2 응답
     */
    sealed class Response {

        /**
         * 로그인 성공 응답
         *
         * @property output [SignSAuthAndEncryptSe2eUseCase] 결과
         * @property simpleToken 발급된 Simple Token
         */
        data class Success(
            val output: SignSAuthAndEncryptSe2eUseCase.Output,
            val simpleToken: String = "",
        ) : Response()
    }

    /**
     * 공인인증서 PIN 로그인 V2
     *
     * @param pinUniqueValue 사용자가 입력한 PIN의 고유값
     * @return 로그인 V2 응답 [Response.Success]
     * @see SignSAuthAndEncryptSe2eUseCase
     */
    suspend operator fun invoke(pinUniqueValue: String): DomainResult<Response> {
        // Step 1: Simple Token 생성 (SAuth, PIN)
        val simpleTokenResult = translateToSimpleTokenUseCase(
            SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PIN, false),
            pinUniqueValue,
        )
        // A token failure returns right away with the same error, so the environment check and
        // signing never run without a token.
        val simpleToken = when (simpleTokenResult) {
            is DomainResult.Success -> simpleTokenResult.data
            is DomainResult.Failure -> return DomainResult.Failure(simpleTokenResult.error)
        }

        // Step 2: 공동인증서 환경 체크
        val loginContent = when (val result = makeReductionSignLoginContentUseCase()) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> "0000000000"
        }

        // Step 3: 인증서 PIN 검증 + 서명 + SE2E 암복호화
        val output = signSAuthAndEncryptSe2eUseCase(
            SAuthTypeModel.PIN,
            simpleToken,
            loginContent,
        )

        // Once a token exists this always reports Success: an environment-check failure is
        // replaced by the fixed fallback content, and the signing output is not inspected here.
        return DomainResult.Success(Response.Success(output, simpleToken))
    }
}
