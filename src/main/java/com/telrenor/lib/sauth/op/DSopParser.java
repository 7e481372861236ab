package com.telrenor.lib.sauth.op;

import com.telrenor.lib.core.exception.DSOpParseException;

/**
 * 기능 : 데이터 파싱 기능에 대한 인터페이스
 */
public interface DSopParser {
    /**
     * 문자열 데이터를 파싱하는 기능을 정의
     */
    void parse(String jsonStr) throws DSOpParseException;
}
