package com.selrilia.shared_platform.domain.usecase.implementation

import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkItem
import java.util.HashMap

// appLink JSON을 HashMap<String, ResponseAppLinkItem>으로 읽기 위한 타입
class AppLinkTypeToken: TypeToken<HashMap<String, ResponseAppLinkItem>>()
