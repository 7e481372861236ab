package com.selrilia.shared_platform.model

/**
 * 이미지를 매너저 하는 모델 입니다.
 */

class SHSPImageManagerModel {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var encodeString: String
    lateinit var size: String
}
