package com.selrilia.shared_platform

/**
 * OpenState
 * 
 * Open 결과를 표현하는 sealed 클래스
 * Success: 성공
 * Fail: 실패
 */

sealed class OpenState<T> {
    /**
     * 성공 상태
     */
    class Success<T> : OpenState<T>()
    
    /**
     * 실패 상태
     */
    class Fail<T> : OpenState<T>()
}
