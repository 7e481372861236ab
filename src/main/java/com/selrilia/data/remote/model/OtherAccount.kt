/*
 * Holds one account record as received from a remote source, with bank, account-number, balance,
 * consent and re-agreement fields. Every property except reAgreeYn is a String, including balance,
 * and each String property defaults to the same StringDecoder.decode call with identical
 * arguments. reAgreeYn is the only property without a default, so every construction and every
 * deserialized input must supply it.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * kotlinx.serialization generates the serializer from this annotation. A property with a default
 * may be absent from the input, and the decode call then runs at construction to fill it. If
 * reAgreeYn is absent, decoding throws MissingFieldException.
 */
@Serializable
data class OtherAccount(
    val bankCode: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val bankName: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val acNo: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val subjectName: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val productRegistrationName: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val bnkG: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val balance: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val balanceMask: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val inquiryAgreeYn: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val withdrawAgreeYn: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val repAcSortSeq: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val acType: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val mkdt: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val reAgreeYn: Int,
    val reAgreeDt: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
    val reAgreeDtMask: String = StringDecoder.decode(-1104980941, byteArrayOf(), 1777123008, -518810014, -1803849225, false),
) {
    // Replaces the data-class toString by concatenating every property value in declaration order.
    // acNo, balance and reAgreeDt therefore appear as raw values wherever the object is logged or
    // printed.
    override fun toString(): String =
        "OtherAccount(bankCode=" + bankCode + ", bankName=" + bankName + "" + acNo + ", subjectName=" +
            subjectName + ", productRegistrationName=" + productRegistrationName + "" + bnkG + ", balance=" +
            balance + ", balanceMask=" + balanceMask + ", inquiryAgreeYn=" + inquiryAgreeYn + ", withdrawAgreeYn=" +
            withdrawAgreeYn + "" + repAcSortSeq + ", acType=" + acType + "" + mkdt +
            "" + reAgreeYn + "" + reAgreeDt + ", reAgreeDtMask=" + reAgreeDtMask + ")"
}
