package com.selrilia.supersol.presentation.ui.sauth.auth

import com.selrilia.domain.model.SAuthSignedDataInSe2eEncryptedModel

/**
 * SAuth 생체인증 결과
 */
sealed class SAuthBioAuthResult {
    /**
     * 생체 성공 결과 반환
     * @property encryptSe2e se2e 로 SignedData 암호화한 값
     * @constructor 암호화된 SignedData
     */
    data class BioAuthSuccess(val encryptSe2e: SAuthSignedDataInSe2eEncryptedModel) : SAuthBioAuthResult()
    /**
     * 생체 인증 성공
     * @property result AuthResult.Success
     */
    data class Success(val result: AuthResult.Success) : SAuthBioAuthResult()

    /**
     * 생체 인증 서명 결과
     * @property signData 서명 결과값
     */
    data class SignSuccess(val signData: String) : SAuthBioAuthResult()
    /**
     * 생체 인증 취소
     */
    data object Cancel : SAuthBioAuthResult()

    /**
     * 생체 인증 실패
     */
    data class Failure(val error: String) : SAuthBioAuthResult()
}
