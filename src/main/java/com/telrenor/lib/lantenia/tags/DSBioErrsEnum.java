package com.telrenor.lib.lantenia.tags;

/** Outcomes of the biometric sign-in, each with its code and message. */
public enum DSBioErrsEnum {
    LANTENIA_BIO_IS_ENABLE("B000", "Biometric sign-in is available"),
    ERR_FAIL_LANTENIA_BIO_IS_NOT_ENABLE("B001", "Biometric sign-in is not available"),
    ERR_FAIL_LANTENIA_BIO_AUTH_FAILED("B002", "Biometric authentication failed"),
    ERR_FAIL_LANTENIA_BIO_GET_CIPHER("B003", "Biometric key could not be used"),
    ERR_FAIL_LANTENIA_BIO_GET_KEYPAIR("B004", "Biometric key pair could not be created"),
    CANCEL_LANTENIA_BIO_AUTH_CANCELED("B005", "Biometric authentication canceled"),
    BIOMETRIC_ERROR_NO_HARDWARE("B101", "No biometric hardware"),
    BIOMETRIC_ERROR_HW_UNAVAILABLE("B102", "Biometric hardware unavailable"),
    BIOMETRIC_ERROR_NONE_ENROLLED("B103", "No biometric enrolled"),
    BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED("B104", "Security update required"),
    BIOMETRIC_ERROR_UNSUPPORTED("B105", "Biometric sign-in unsupported"),
    BIOMETRIC_STATUS_UNKNOWN("B106", "Biometric status unknown"),
    BIOMETRIC_ERROR_FINGERPRINT_DATA_CHANGED("B107", "Enrolled fingerprints changed"),
    BIOMETRIC_ERROR_FINGERPRINT_TOO_MANY_ATTEMPTS("B108", "Too many attempts");

    private final String code;
    private final String msg;

    DSBioErrsEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
