package com.selrilia.data.remote.manager

import com.selrilia.data.remote.SAuthRemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.telrenor.android.network.SEMultiNetwork
import com.telrenor.android.network.SEMultiNetworkResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * SAuth 공통 전문 전송을 네이티브에서 필요로 할 경우, 사용하기 위한 어댑터.
 * */
internal class SAuthMultiNetworkAdapter(
    private val scope: CoroutineScope,
    private val dataSource: SAuthRemoteDataSource
) : SEMultiNetwork {
    /**
     * @param json KeyPad SDK 의 request 함수 호출 시 받은 파라미터.
     * @param listener KeyPad SDK 의 request 함수 호출 시 받은 파라미터.
     * */
    override fun request(json: String?, listener: SEMultiNetworkResponseListener?) {
        // Both arguments must be non-null to send; a lone listener is told the parameters were
        // invalid, and with no listener nothing is reported.
        if (json != null && listener != null) {
            // Runs in the scope's own context, so callbacks arrive on whatever thread that scope
            // uses.
            scope.launch {
                try {
                    val response = dataSource.nsaE2E(json)
                    if (response is ApiResult.Success) {
                        listener.onSuccess(response.value)
                    } else if (response is ApiResult.Failure) {
                        Timber.e(response.cause, "Failed to request sauth network.")
                        // The failure cause is only logged; the listener gets an empty reason.
                        listener.onFail("")
                    }
                } catch (e: Exception) {
                    // The listener receives just the exception's simple class name.
                    listener.onFail(e::class.java.simpleName)
                }
            }
        } else {
            listener?.onFail("Invalid Parameter: SAuthRefMultiNetworkAdapter.request")
        }
    }

    /**
     * SAuth end point URL 반환.
     *
     * @return SAuth end point URL
     * */
    override fun getURL(): String {
        return dataSource.getEndpointUrl()
    }
}
