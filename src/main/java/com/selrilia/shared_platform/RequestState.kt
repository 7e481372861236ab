package com.selrilia.shared_platform

/**
 * RequestState
 * 
 * API 요청 결과를 표현하는 sealed 클래스
 * Success: 요청 성공
 * Fail: 요청 실패
 * Error: 에러 발생
 * None: 요청 없음
 * 
 * @param T 응답 데이터 타입
 * @param data 응답 데이터 (nullable)
 * @param message 에러 메시지 (null 허용)
 */

sealed class RequestState<T>(val data: T? = null, val message: String? = null) {
    /**
     * 요청 성공 상태
     * @param T 응답 데이터 타입
     * @param data 응답 데이터
     */
    class Success<T>(data: T?) : RequestState<T>(data)
    
    /**
     * 요청 실패 상태
     * @param T 응답 데이터 타입
     * @param data 에러 데이터 (nullable)
     */
    class Fail<T>(data: T?) : RequestState<T>(data)
    
    /**
     * 에러 발생 상태
     * @param T 응답 데이터 타입
     * @param data 에러 데이터 (nullable)
     * @param message 에러 메시지
     */
    class Error<T>(data: T? = null, message: String?) : RequestState<T>(data, message)
    
    /**
     * 요청 없음 상태
     * @param T 응답 데이터 타입
     */
    class None<T> : RequestState<T>()
}
