/*
 * Emits CheckOptionalPermission on the view model's progress flow, then logs through
 * MethodDispatcher's TIMBER_LOG call on Timber.Forest, passing an array holding a decoded message
 * and a format-argument array. Logging starts only after emit returns.
 */
package com.selrilia.supersol.presentation.ui.intro

import timber.log.Timber
import unnamed.MethodDispatcher
import unnamed.StringDecoder

/** 보조 권한 점검 후 진행 이벤트(Dismiss)를 emit 하고 로그를 남깁니다. */
class CheckOptionalPermissionSuspend(private val model: IntroViewModel) {
  suspend fun run() {
    model._introProgressEvent.emit(IntroProgressEvent.CheckOptionalPermission)
    val message = StringDecoder.decode(byteArrayOf(), 611270582, 187605990, -330165188, false)
    // Sized 1 or 0 by a decoded comparison; its elements stay null.
    val formatArgs = arrayOfNulls<Any>(
      if (StringDecoder.decode(-2120268485, byteArrayOf(-87), -110339840, 447262711, false).toInt() > 1) 1 else 0)
    val callArgs = arrayOfNulls<Any>(
      if (StringDecoder.decode(byteArrayOf(-82), 12878868, 1786104048, 1673545360, -911504446, false).toInt() <= 3) 2 else 3)
    // Reuses the comparison that sized formatArgs to pick slot 1 or 0.
    callArgs[if (StringDecoder.decode(-2120268485, byteArrayOf(-87), -110339840, 447262711, false).toInt() > 1) 1 else 0] = message
    callArgs[if (StringDecoder.decode(byteArrayOf(35), 625719200, 1564675619, -737345375, -455539699, false).toInt() <= 0) 0 else 1] = formatArgs
    // Timber 로그 호출은 디스패처를 통해 수행
    MethodDispatcher.call(Timber.Forest, MethodDispatcher.TIMBER_LOG, callArgs)
  }
}
