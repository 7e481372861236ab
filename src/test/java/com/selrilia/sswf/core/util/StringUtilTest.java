package com.selrilia.sswf.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts read out in Korean words. */
public class StringUtilTest {

    @Test
    public void anAllZeroGroupOfFourGetsNoUnitWord() {
        assertEquals("일억", StringUtil.convertDigit2HangulForAmount("100,000,000"));
    }
}
