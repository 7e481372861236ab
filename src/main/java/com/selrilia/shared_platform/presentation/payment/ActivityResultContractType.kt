/*
 * Kinds of activity-result flow that the result fragment can run.
 */
package com.selrilia.shared_platform.presentation.payment

enum class ActivityResultContractType {
    PC_PAYMENT,
}
