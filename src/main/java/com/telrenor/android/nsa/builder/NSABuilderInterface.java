package com.telrenor.android.nsa.builder;

import vendor.nsa.common.protocol.message.request.JsonObject2;

import com.telrenor.lib.nsa.exception.NSAException;

/**
 * NSA Interface
 */
public interface NSABuilderInterface {
    /**
     * request 파라메터 생성
     * @throws NSAException
     */
    public JsonObject2 build() throws NSAException;
}
