/*
 * Carries seventeen non-null string values as an immutable data class with no logic of its own.
 */
package com.selrilia.domain.model

/**
 * Equality, hashCode and copy cover every field, and none has a default, so callers must pass all
 * seventeen.
 */
data class SPlusIntroModel(
    val cvalCtnt: String,
    val moAuthUseYn: String,
    val pointErrYn: String,
    val shbErrGuidCnfgYn: String,
    val shbErrGuidMsgCtnt: String,
    val shbErrApplinkAnd: String,
    val shbcdErrGuidCnfgYn: String,
    val shbcdErrGuidMsgCtnt: String,
    val shbcdErrApplinkAnd: String,
    val shsecErrGuidCnfgYn: String,
    val shsecErrGuidMsgCtnt: String,
    val shsecErrApplinkAnd: String,
    val shlfErrGuidCnfgYn: String,
    val shlfErrGuidMsgCtnt: String,
    val shlfErrApplinkAnd: String,
    val shcertErrGuidCnfgYn: String,
    val shcertErrGuidMsgCtnt: String,
)
