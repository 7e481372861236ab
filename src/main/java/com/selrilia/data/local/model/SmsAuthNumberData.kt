package com.selrilia.data.local.model

/**
 * What the SMS retriever gave: the auth number read from the message, no retriever on this
 * device, or no message in time.
 */
sealed class SmsAuthNumberData {
    data class Success(val autoFillNumber: String) : SmsAuthNumberData()
    data object NotSupport : SmsAuthNumberData()
    data object Timeout : SmsAuthNumberData()
}
