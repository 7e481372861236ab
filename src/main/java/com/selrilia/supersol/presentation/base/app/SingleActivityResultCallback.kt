package com.selrilia.supersol.presentation.base.app

import androidx.activity.result.ActivityResultCallback

internal class SingleActivityResultCallback<O> : ActivityResultCallback<O> {

    /**
     * Set by the launcher just before each launch. While it is null, an incoming result is
     * dropped.
     */
    var delegate: ((O) -> Unit)? = null

    // 등록된 delegate 는 결과 수신 시 1회만 호출되고 해제된다.
    override fun onActivityResult(result: O) {
        delegate?.invoke(result)
        delegate = null
    }
}
