/*
 * Returns the login repository's PIN failure count unchanged, adding no sentinel or default of its
 * own.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

 /**
  *  GetSAuthPinFailCountUseCase
  *  PIN 입력 실패 회차를 조회하는 UseCase입니다.
  */
 class GetSAuthPinFailCountUseCase @Inject constructor(private val repository: LoginRepository){
     suspend operator fun invoke(): Int{
         return repository.getSAuthPinFailCount()
     }
 }
