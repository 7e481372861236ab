/*
 * Looks up a loan account by picking a service code from the account number's first three digits
 * and running the main inquiry with that code. For account prefix 110 it also merges interest info
 * from an L1160 inquiry into the result. A main-inquiry failure is returned as is, while a failed
 * L1160 inquiry leaves the first result untouched.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.InvalidArgumentError
import com.selrilia.domain.model.InquiryLoanAccountInfoModel
import com.selrilia.domain.model.InquiryLoanAccountModel
import com.selrilia.domain.model.InquiryLoanAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository
import javax.inject.Inject

class GetLoanAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository

) {
    suspend operator fun invoke(model: InquiryLoanAccountModel): DomainResult<InquiryLoanAccountResModel> {
        // Parses the first three characters as an integer. An acno shorter than three characters,
        // or with non-digits in that range, throws instead of returning a Failure.
        val accountNo = model.acno.substring(0..2).toInt()

        /**
         * 대출계좌 조회 요청 분기 작업 (계좌번호 앞 3자리 기준)
         * 1) 160 미만 -> L1120
         * 2) 300 이상 -> L1110
         * 3) 160 ~ 299 -> 서비스코드 없음
         */
        val serviceCode = when (accountNo) {
            in 150 until 160 -> "L1120"
            in 160 until 300 -> ""
            else -> {
                // This branch is reached for prefixes below 150 or from 300 up. For example, 110
                // maps to L1120 and 320 maps to L1110, so 150–159 end up with the same code as
                // anything below 150.
                if(accountNo >= 300){
                    "L1110"
                }else {
                    "L1120"
                }
            }
        }

        // 서비스코드를 분석하지 못했을경우
        if (serviceCode.isEmpty()) {
            return DomainResult.Failure(InvalidArgumentError("Invalid ServiceCode $accountNo"))
        }

        // 대출계좌 1차 조회 작업
        val loanResult = when (
            val inquiryMortgageResult = accountHistoryRepository.requestInquireLoanAccount(
                serviceCode,
                model
            )) {
            is DomainResult.Failure -> return DomainResult.Failure(inquiryMortgageResult.error)
            is DomainResult.Success -> inquiryMortgageResult.data
        }

        /**
         * 110 계좌는 이자구분 정보 추가 조회 (L1160)
         */
        if (accountNo == 110) {
            accountHistoryRepository.requestInquireLoanAccountInfo(
                serviceCode = "L1160",
                model = InquiryLoanAccountInfoModel(acno = model.acno)).also {
                when(it){
                    is DomainResult.Failure ->{
                        // 추가 조회 실패 시 1차 조회 결과만 반환
                    }
                    is DomainResult.Success ->{
                        it.data?.let{
                            // This mutates the object returned by the main inquiry, so the Success
                            // below carries the merged interest info.
                            loanResult.interestRateInfo = it.interestRateInfo
                        }
                    }
                }
            }
        }

        return DomainResult.Success(loanResult)
    }
}
