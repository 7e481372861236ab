package com.selrilia.data.mapper

import com.solvovio.pelib.types.Category

/**
 * Threat categories that the detection library reports (its [Category] codes) and that are sent on.
 */
enum class ThreatCategoryType(val value: String) {
    FORCE_CALL(Category.FORCE_CALL),
    REMOTE_CONTROL(Category.REMOTE_CONTROL),
    ROOTING(Category.ROOTING),
    PHISHING(Category.PHISHING),
    TAMPERING(Category.TAMPERING),
    SPECIAL_PERMISSION(Category.SPECIAL_PERMISSION),
    UNIDENTIFIED_INSTALLER(Category.UNIDENTIFIED_INSTALLER),
}
