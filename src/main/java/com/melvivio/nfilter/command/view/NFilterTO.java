/*
 * Mutable holder with no logic: a byte-array field name, several string forms of the entered data,
 * a plain length, focus and keypad-type longs, a deleting flag and an error code. Setters neither
 * validate nor copy; setFieldName keeps the caller's array, so later writes to it show through
 * getFieldName. Until set, the array and strings are null, the numbers 0 and the flag false.
 */
package com.melvivio.nfilter.command.view;

public class NFilterTO {
    private byte[]	fieldName;
    private String	encData;
    private String	plainData;
    private int		plainLength;
    private String	dummyData;
    private String	plainNormalData;

    private String	aesEncData;

    /**
     * Neither long is range-checked; both start at 0.
     */
    private long 	focus 	= 0;
    private long 	keyPadType 	= 0;
    private boolean deleting = false;

    private int errorCode = 0;


    /**
     * @return FieldName 반환
     */
    public byte[] getFieldName() {
        return this.fieldName;
    }
    /**
     * @param aFieldName 설정할 FieldName
     */
    public void setFieldName(byte[] aFieldName) {
        this.fieldName = aFieldName;
    }
    /**
     * @return EncData 반환
     */
    public String getEncData() {
        return this.encData;
    }
    /**
     * @param aEncData 설정할 EncData
     */
    public void setEncData(String aEncData) {
        this.encData = aEncData;
    }

    /**
     * @return PlainData 반환
     */
    public String getPlainData() {
        return this.plainData;
    }
    /**
     * @param aEncData 설정할 PlainData
     */
    public void setPlainData(String aEncData) {
        // The parameter named aEncData is stored in plainData, not encData.
        this.plainData = aEncData;
    }

    /**
     * @return PlainLength 반환
     */
    public int getPlainLength() {
        return this.plainLength;
    }
    /**
     * @param aEncData 설정할 PlainLength
     */
    public void setPlainLength(int aEncData) {
        // Despite the parameter name, this sets plainLength.
        this.plainLength = aEncData;
    }
    /**
     * @return DummyData 반환
     */
    public String getDummyData() {
        return this.dummyData;
    }
    /**
     * @param aDummyData 설정할 DummyData
     */
    public void setDummyData(String aDummyData) {
        this.dummyData = aDummyData;
    }

    public long getFocus() {
        return this.focus;
    }
    public void setFocus(long aFocus) {
        this.focus = aFocus;
    }

    /**
     * @return PlainNormalData 반환
     */
    public String getPlainNormalData() {
        return this.plainNormalData;
    }
    /**
     * @param aPlainNormalData 설정할 PlainNormalData
     */
    public void setPlainNormalData(String aPlainNormalData) {
        this.plainNormalData = aPlainNormalData;
    }

    public boolean isDeleting() {
        return deleting;
    }

    public void setDeleting(boolean deleting) {
        this.deleting = deleting;
    }

    public long getKeyPadType() {
        return keyPadType;
    }
    public void setKeyPadType(long aKeyPadType) {
        this.keyPadType = aKeyPadType;
    }

    public String getAESEncData() {
        return aesEncData;
    }
    public void setAESEncData(String aKeyPadType) {
        // The parameter named aKeyPadType sets aesEncData; keyPadType changes only through
        // setKeyPadType.
        this.aesEncData = aKeyPadType;
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorcode) { this.errorCode = errorcode; }
}
