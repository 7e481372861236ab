package com.telrenor.lib.sauth.op;

import shared.sdk.lib.core.util.json.JsonObject2;

import com.telrenor.lib.core.exception.DSOpBuildException;

/**
 * 기능 : JsonObject2 객체 생성 기능에 대한 인터페이스
 */
public interface DSop {
    /**
     * JsonObject2 객체를 생성하는 기능을 정의
     */
    JsonObject2 build() throws DSOpBuildException;

    /**
     * JsonObject2의 json string을 생성하는 기능을 정의
     */
    String buildJSONString() throws DSOpBuildException;
}
