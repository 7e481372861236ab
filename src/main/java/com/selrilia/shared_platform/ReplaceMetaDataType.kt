/*
 * Gives Gson the full list type for deserializing screen gateway grid items.
 */
package com.selrilia.shared_platform

import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGatewayGridItem

class ReplaceMetaDataType : TypeToken<List<ResponseScreenGatewayGridItem>>() {

}
