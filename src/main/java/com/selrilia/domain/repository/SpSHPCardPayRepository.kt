package com.selrilia.domain.repository

/**
 * Has one operation that wipes every stored Card Pay value at once.
 */
interface SpSHPCardPayRepository {

    /**
     * Card Pay 에 대한 정보를 모두 제거한다.
     */
    fun clearAll()

}
