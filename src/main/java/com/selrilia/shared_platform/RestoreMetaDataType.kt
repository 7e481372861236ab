/*
 * Gives Gson the full list type for deserializing menu items.
 */
package com.selrilia.shared_platform

import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem

class RestoreMetaDataType : TypeToken<List<ResponseMenuItem>>()
