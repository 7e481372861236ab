@file:JvmName("SingleActivityResultKt")

package com.selrilia.supersol.presentation.base.app

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract

/**
 * [registerForActivityResult] 로 launcher 를 등록하고,
 * 결과에 대한 callback 은 [SingleActivityResultLauncher.launch] 호출 시점에 지정하도록 한다.
 * 지정된 callback 은 결과 수신 시 1회만 호출된 뒤 해제된다.
 */
fun <I, O> ActivityResultCaller.registerForSingleActivityResult(
    contract: ActivityResultContract<I, O>
): SingleActivityResultLauncher<I, O> {
    val callback = SingleActivityResultCallback<O>()
    // registerForActivityResult must run before the caller is STARTED, so call this during
    // initialization rather than when the result is needed.
    val launcher = registerForActivityResult(contract, callback)
    return SingleActivityResultLauncherImpl(launcher, callback)
}
