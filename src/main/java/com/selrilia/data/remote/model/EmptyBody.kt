package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * 필드가 없는 빈 body.
 */
@Serializable
class EmptyBody
