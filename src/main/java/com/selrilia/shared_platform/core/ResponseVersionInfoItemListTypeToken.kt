/*
 * Keeps the erased List<ResponseVersionInfoItem> element type available at runtime for Gson.
 */
package com.selrilia.shared_platform.core

import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem

internal class ResponseVersionInfoItemListTypeToken : TypeToken<List<ResponseVersionInfoItem>>()
