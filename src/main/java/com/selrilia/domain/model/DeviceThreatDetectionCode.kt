/*
 * Lists device-threat codes in A and V series; each value repeats its constant's name prefix, and
 * rooting and tampering appear in both series under different codes.
 */
package com.selrilia.domain.model

enum class DeviceThreatDetectionCode(val value: String) {
    A001_ROOTING("A001"),
    A002_TAMPERING("A002"),
    A003_DEBUGGING("A003"),
    A004_EMULATOR("A004"),
    V001_DETECT_REMOTE_CONTROL_APP("V001"),
    V002_VIRUS_CHECK("V002"),
    V003_FORCE_CALL("V003"),
    V004_REMOTE_CONTROL("V004"),
    V005_ROOTING("V005"),
    V006_PHISHING("V006"),
    V007_TAMPERING("V007"),
    V008_SPECIAL_PERMISSION("V008"),
    V009_UNIDENTIFIED_INSTALLER("V009")
}
