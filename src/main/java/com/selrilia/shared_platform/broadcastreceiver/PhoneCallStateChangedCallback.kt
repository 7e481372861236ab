package com.selrilia.shared_platform.broadcastreceiver

/**
 * 전화 시작 Idle(Ringing -> OffHook -> Idle): 유휴/대기
 * 벨소리 울림 Ringing(Ringing -> Idle): 벨이 울리고 있음
 * 통화 시작 OffHook(Idle -> OffHook -> Idle): 통화중
 */
interface PhoneCallStateChangedCallback {

    /**
     * Called on idle, which is also the state reported after a call ends.
     */
    fun onChangedCallStateIdle()

    fun onChangedCallStateRinging()

    fun onChangedCallStateOffHook()
}
