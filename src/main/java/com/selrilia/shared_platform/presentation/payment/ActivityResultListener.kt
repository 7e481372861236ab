/*
 * Callback that receives the result key and a bundle holding the result.
 */
package com.selrilia.shared_platform.presentation.payment

import android.os.Bundle

fun interface ActivityResultListener {
    fun onResult(resultKey: String, result: Bundle)
}
