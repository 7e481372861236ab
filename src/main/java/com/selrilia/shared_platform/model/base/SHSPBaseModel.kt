package com.selrilia.shared_platform.model.base

import com.selrilia.shared_platform.model.data.SHSPAssetData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 상속 받은 Model class 기반 구조입니다.
 *
 * 모든 Model class 가 가져야 할 ThreadPool 과 데이터 맵 입니다.
 *
 * [CommonListener] 의 경우, 통신 오류시 호출 되는 콜백의 이름을 가진다 볼 수 있습니다.
 */

open class SHSPBaseModel {
    interface CommonListener {
        fun responseTransactionFailed(isMember: Boolean, trCode: String?, exception: Exception?)
    }

    /**
     * At most five tasks run at once. Later tasks wait in the queue.
     */
    protected val mExecutorService: ExecutorService by lazy { Executors.newFixedThreadPool(5) }
    /**
     * Concurrent so the pool threads can read and write entries safely.
     */
    protected val mAssetDataMap by lazy { ConcurrentHashMap<String, SHSPAssetData>() }
}
