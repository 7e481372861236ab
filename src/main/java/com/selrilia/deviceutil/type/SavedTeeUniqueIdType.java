/*
 * Defines three integer codes for whether a TEE unique ID has been stored, plus a character XOR
 * decoder that other classes use to build strings at runtime.
 */
package com.selrilia.deviceutil.type;

/**
 * TeeUniqueId 저장 여부 유형
 */
public class SavedTeeUniqueIdType {

    public final static int NOT_SAVED_DATA                   = 0;
    public final static int INPUTED_DATA                     = 1;
    public final static int UNIQUE_ID_DATA                   = 2;

    // 끝 문자부터 0x65, 0x5b 를 번갈아 XOR 하여 복원
    public static String decodeText(String text) {
        char[] a = new char[text.length()];
        // Steps down two indices per pass; for length 3, indices 2 and 0 use 0x65 and index 1 uses
        // 0x5b, with the break ending the odd final pass.
        for(int i = a.length; i-- > 0; ) {
            a[i] = (char)(text.charAt(i--) ^ 0x65);
            if (i < 0) {
                break;
            }
            a[i] = (char)(text.charAt(i)^0x5b);
        }
        return new String( a );
    }

    /**
     * Returns its input unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
