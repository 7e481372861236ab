/*
 * Emits ShowPermissionGuide on the view model's progress flow, then logs through
 * MethodDispatcher's TIMBER_LOG call on Timber.Forest. The call gets an array holding a decoded
 * message and an empty-valued format-argument array, their slots picked by decoded comparisons.
 */
package com.selrilia.supersol.presentation.ui.intro

import timber.log.Timber
import unnamed.MethodDispatcher
import unnamed.StringDecoder

/** 권한 안내 확인 후 재시도 진행 이벤트를 emit 하고 로그를 남깁니다. */
class ConfirmPermissionGuideSuspend(private val model: IntroViewModel) {
  suspend fun run() {
    model._introProgressEvent.emit(IntroProgressEvent.ShowPermissionGuide)
    val message = StringDecoder.decode(-777844461, -440457005, byteArrayOf(), 2027101851, false)
    val formatArgs = arrayOfNulls<Any>(
      if (StringDecoder.decode(-1670857290, 583270157, byteArrayOf(), 1922237690, false).toInt() > 1) 1 else 0)
    val callArgs = arrayOfNulls<Any>(
      if (StringDecoder.decode(byteArrayOf(), 1875617470, -1703066165, -758955037, 348636643, false).toInt() > 1) 2 else 1)
    callArgs[if (StringDecoder.decode(-1670857290, 583270157, byteArrayOf(), 1922237690, false).toInt() > 1) 1 else 0] = message
    callArgs[if (StringDecoder.decode(byteArrayOf(-13), 259557401, -2087680961, false).toInt() <= 0) 0 else 1] = formatArgs
    // Timber 로그 호출은 디스패처를 통해 수행
    MethodDispatcher.call(Timber.Forest, MethodDispatcher.TIMBER_LOG, callArgs)
  }
}
