package com.telrenor.android.nsa.builder;

import org.json.simple.JSONObject;

import com.telrenor.lib.nsa.exception.NSAException;

/**
 * NSA Interface
 */
public interface NSABuilderInterface {
    /**
     * request 파라메터 생성
     * @throws NSAException
     */
    public JSONObject build() throws NSAException;
}
