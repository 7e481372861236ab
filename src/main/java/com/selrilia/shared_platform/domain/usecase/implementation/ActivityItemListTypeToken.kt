/*
 * Captures the generic type List<ResponseActivityItem> so Gson can deserialize JSON arrays into
 * that list.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.domain.model.entity.ResponseActivityItem

private class ActivityItemListTypeToken : TypeToken<List<ResponseActivityItem>>()
