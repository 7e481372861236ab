package com.selrilia.domain.model

/**
 * A secret (such as a PIN) already encrypted for the server with SE2E, kept apart from plain text.
 */
@JvmInline
value class SE2EModel(val value: String)
