package com.telrenor.lib.sauth.op;

import org.json.simple.JSONObject;

import com.telrenor.lib.core.exception.DSOpBuildException;

/**
 * 기능 : JsonObject2의 정보를 생성하는 기능에 대한 인터페이스
 */
public interface DSopBuilder {
    /**
     * JsonObject2를 생성하는 기능을 정의
     */
    void populate(JSONObject obj) throws DSOpBuildException;
}
