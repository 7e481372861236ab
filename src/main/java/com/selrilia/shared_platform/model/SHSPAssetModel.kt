package com.selrilia.shared_platform.model

import java.io.Serializable

/**
 * Asset
 */
class SHSPAssetModel(
    val title: String,
    val description: String,
    val amount: Long?,
    val unit: String,
    val message: String?,
    val type: Int?
): Serializable
