/*
 * Captures ResponseApiGridItem as a runtime type for Gson deserialization.
 */
package com.selrilia.shared_platform.core

import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.domain.model.entity.ResponseApiGridItem

internal class ApiGridItemTypeToken : TypeToken<ResponseApiGridItem>()
