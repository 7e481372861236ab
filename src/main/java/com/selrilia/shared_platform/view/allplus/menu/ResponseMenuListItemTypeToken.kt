/*
 * Gson type token that captures ResponseMenuListItem as a full Type for reflective
 * deserialization.
 */
package com.selrilia.shared_platform.view.allplus.menu

import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem

class ResponseMenuListItemTypeToken : TypeToken<ResponseMenuListItem>()
