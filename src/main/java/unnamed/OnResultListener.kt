package unnamed

import android.os.Bundle

interface OnResultListener {
    /**
     * 요청 key 와 함께 전달된 결과를 수신
     *
     * @param requestKey 결과를 구분하는 key
     * @param result 결과 data [Bundle]
     */
    fun onResult(requestKey: String, result: Bundle)
}
