package com.selrilia.supersol.presentation.ui.intro

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.CallDispatcher3
import unnamed.StringDecoder

/**
 * 앱 종료.
 *
 * [delayMillis] 만큼 대기한 뒤 [IntroViewModel] 의 목표 이벤트로 종료 이벤트를 emit 합니다.
 */
class FinishAppSuspend(
  private val delayMillis: Long,
  private val model: IntroViewModel,
) {
  suspend fun run() {
    // 지연 호출은 디스패처에 현재 continuation 을 넘겨 수행
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      val callArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(73820729, 1440272356, 1096234001, byteArrayOf(65), false).toInt() > 1) 2 else 1)
      callArgs[if (StringDecoder.decode(1145816707, 569234837, byteArrayOf(), -1355076510, -386636535, false).toInt() > 1) 1 else 0] = delayMillis
      callArgs[if (StringDecoder.decode(byteArrayOf(65), 2061616579, -740362874, 392868504, -227580947, false).toInt() > 0) 1 else 0] = continuation
      CallDispatcher3.call(null, CallDispatcher3.DELAY, callArgs)
    }
    model._introGoalEvent.emit(IntroGoalEvent.FinishApp)
  }
}
