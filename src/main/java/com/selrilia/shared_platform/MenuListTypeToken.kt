/*
 * Gives Gson the full list type of menu list items for deserialization.
 */
package com.selrilia.shared_platform

import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem

class MenuListTypeToken : TypeToken<List<ResponseMenuListItem>>()
