package com.selrilia.data.remote.manager

import com.selrilia.data.remote.SE2ERemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.telrenor.android.network.SEMultiNetwork
import com.telrenor.android.network.SEMultiNetworkResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Skeypad를 네이티브에서 필요로 할 경우, 사용하기 위한 어댑터.
 * */
class SEMultiNetworkAdapter(
    private val scope: CoroutineScope,
    private val dataSource: SE2ERemoteDataSource
) : SEMultiNetwork {
    /**
     * @param json KeyPad SDK 의 request 함수 호출 시 받은 파라미터.
     * @param listener KeyPad SDK 의 request 함수 호출 시 받은 파라미터.
     * */
    override fun request(json: String?, listener: SEMultiNetworkResponseListener?) {
        // With a null json or listener nothing is launched and no callback is made, unlike the
        // SAuth adapter, which reports invalid parameters.
        if (json != null && listener != null) {
            // Forced onto the Main dispatcher, so the keypad listener is called back on the main
            // thread whatever the scope's dispatcher is.
            scope.launch(Dispatchers.Main) {
                Timber.d("Request init SE2E.")
                try {
                    val response = dataSource.initSE2E(json)
                    if (response is ApiResult.Success) {
                        Timber.d("Success init SE2E.")
                        listener.onSuccess(response.value)
                    } else if (response is ApiResult.Failure) {
                        Timber.e(response.cause, "Fail to request lantenia network.")
                        // Only the log keeps the failure cause; the listener gets an empty reason.
                        listener.onFail("")
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Fail init SE2E.")
                    // The full exception is logged, but the listener sees only its simple class
                    // name.
                    listener.onFail(e::class.java.simpleName)
                }
            }
        }
    }

    /**
     * SE2E end point URL 반환.
     *
     * @return SE2E end point URL
     * */
    override fun getURL(): String {
        return dataSource.getEndpointUrl()
    }
}
