package com.selrilia.shared_platform

/**
 * OpenAPIState
 * 
 * Open API 응답 상태를 관리하는 sealed 클래스
 * Success: API 호출 성공
 * Fail: API 호출 실패
 * Canceled: API 호출 취소
 * 
 * @param T 데이터 타입
 * @param data 응답 데이터 (nullable)
 * @param message 상태 메시지 (에러 메시지 등)
 */

sealed class OpenAPIState<T>(val data: T? = null, val message: String? = null) {
    /**
     * API 호출 성공 상태
     * @param T 응답 데이터 타입
     * @param data 응답 데이터
     */
    class Success<T>(data: T?) : OpenAPIState<T>(data)
    
    /**
     * API 호출 실패 상태
     * @param T 응답 데이터 타입
     * @param data 에러 데이터 (nullable)
     * @param message 에러 메시지
     */
    class Fail<T>(data: T?, message: String?) : OpenAPIState<T>(data, message)
    
    /**
     * API 호출 취소 상태
     * @param T 응답 데이터 타입
     * @param data 취소 데이터 (nullable)
     */
    class Canceled<T>(data: T?) : OpenAPIState<T>(data)
}
