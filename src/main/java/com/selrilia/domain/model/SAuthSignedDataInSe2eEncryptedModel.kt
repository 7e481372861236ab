package com.selrilia.domain.model

/**
 * Data signed with an SAuth credential and wrapped in SE2E encryption, as the login and sign
 * calls hand it on.
 */
data class SAuthSignedDataInSe2eEncryptedModel(val value: String)
