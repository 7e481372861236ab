package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import android.view.LayoutInflater
import unnamed.SecurityCardSerialBinding

/**
 * SecureCardWithSerialDialogFragment의 View를 inflate하는 메서드 참조 클래스
 * 
 * LayoutInflater를 받아서 SecurityCardSerialBinding을 생성합니다.
 * SecurityCardSerialBinding.inflate(LayoutInflater)를 호출하는 콜러블 레퍼런스입니다.
 */
object SecureCardSerialBindingInflater : ((LayoutInflater) -> SecurityCardSerialBinding) {
    /**
     * invoke 메서드: LayoutInflater를 받아서 SecurityCardSerialBinding 생성
     * @param inflater LayoutInflater 인스턴스
     * @return SecurityCardSerialBinding 인스턴스
     */
    override fun invoke(inflater: LayoutInflater): SecurityCardSerialBinding {
        return SecurityCardSerialBinding.inflate(inflater)
    }

}
