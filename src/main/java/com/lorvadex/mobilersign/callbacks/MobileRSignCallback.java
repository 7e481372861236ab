package com.lorvadex.mobilersign.callbacks;

import android.os.Bundle;

/**
 * MobileRSign Callback 클래스
 * 
 */
public interface MobileRSignCallback {

    /**
     * MobileRSign 결과 반환 Callback
     * @param result [Bundle] 각 요청에 맞는 결과값
     * @param isSuccess [Boolean] 성공 여부
     */
    void onResult(Bundle result, Boolean isSuccess);
}
