/*
 * Wraps a receiver as a one-argument function reference. Invoking it casts the argument to
 * Boolean, passes it through MethodDispatcher's UNBOX_BOOLEAN call, and resumes the receiver, as a
 * Continuation<Boolean>, with the result. A continuation must not resume twice, so each instance
 * should be invoked at most once.
 */
package com.selrilia.supersol.presentation.ui.intro

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.MethodDispatcher
import unnamed.StringDecoder

/**
 * 테스트 지원 모드 선택 결과를 대기 중인 [Continuation] 으로 전달하는 함수 참조.
 */
class SelectTestSupportEvent(p0: Any) :
  FunctionReferenceImpl(
    1, p0, Class.forName("kotlin.coroutines.ContinuationKt"),
    StringDecoder.decode(248971965, 1335476070, byteArrayOf(), 1066735460, 1232092329, false),
    StringDecoder.decode(byteArrayOf(), 16276057, 838809090, -1859939832, false), 1),
  Function1<Any?, Any?> {
  /**
   * Throws ClassCastException if the receiver isn't a Continuation.
   */
  fun onResult(p0: Boolean) {
    @Suppress("UNCHECKED_CAST")
    (this.receiver as Continuation<Boolean>).resumeWith(Result.success(p0))
  }

  override fun invoke(p1: Any?): Any? = run {
    // A null or non-Boolean argument fails the cast before dispatch.
    onResult(
      MethodDispatcher.call(
        p1 as Boolean, MethodDispatcher.UNBOX_BOOLEAN,
        arrayOfNulls<Any>(
          if (StringDecoder.decode(byteArrayOf(-13), -1550131456, 1876540754, false).toInt() <= 1) 0 else 1)
      ) as Boolean
    )
  }
}
