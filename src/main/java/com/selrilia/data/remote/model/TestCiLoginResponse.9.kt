package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class TestCiLoginResponse
