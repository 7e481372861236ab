/*
 * Holds a raw, untyped Map that the constructor assigns, replacing the initial HashMap; passing
 * null leaves results null, and toString prints null.
 */
package com.solvovio.pelib.api.dto;

import java.util.HashMap;
import java.util.Map;

public class ReValidateResultResponse {

    private Map results = new HashMap();

    public ReValidateResultResponse(Map results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "ReValidateResultResponse{" +
                "results=" + results +
                '}';
    }
}
