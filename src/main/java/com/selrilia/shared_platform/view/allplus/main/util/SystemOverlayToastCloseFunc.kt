package com.selrilia.shared_platform.view.allplus.main.util

/**
 * 초기 상태의 람다 함수 - 기능 없음
 */
internal val SystemOverlayToastCloseFunc: () -> Unit = {}
