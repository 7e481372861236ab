package com.selrilia.shared_platform

/**
 * IsCustomerState
 *
 * sealed 클래스를 사용하여 상태 관리
 * Success: 고객인 경우
 * Fail: 고객이 아닌 경우
 */
sealed class IsCustomerState<T> {
    /**
     * 고객인 경우의 성공 상태
     */
    class Success<T> : IsCustomerState<T>()

    /**
     * 고객이 아닌 경우의 실패 상태
     */
    class Fail<T> : IsCustomerState<T>()
}
