package com.selrilia.data.remote.model

import com.selrilia.data.remote.model.serializer.ModelAndJsonStringSerializer
import kotlinx.serialization.Serializable

// 모델(T)과 원시 데이터 함께 저장
@Serializable(with = ModelAndJsonStringSerializer::class)
data class ModelAndJsonData<T>(
    val model: T,
    val rawJson: String
)
