package com.selrilia.supersol.presentation.base.navigator

import android.os.Bundle

/**
 * activity result 를 resultKey 와 Bundle 로 전달받기 위한 listener.
 */
fun interface ActivityResultListener {
    fun onResult(resultKey: String, result: Bundle)
}
