package com.telrenor.lib.sauth.op;

import org.json.simple.JSONObject;

import com.telrenor.lib.core.exception.DSOpBuildException;

/**
 * 기능 : JSONObject 객체 생성 기능에 대한 인터페이스
 */
public interface DSop {
    /**
     * JSONObject 객체를 생성하는 기능을 정의
     */
    JSONObject build() throws DSOpBuildException;

    /**
     * JsonObject2의 json string을 생성하는 기능을 정의
     */
    String buildJSONString() throws DSOpBuildException;
}
