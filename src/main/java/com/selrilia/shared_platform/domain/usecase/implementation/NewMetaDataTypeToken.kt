/*
 * Subclassing TypeToken captures ResponseNewMetaData as a full generic type for Gson.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData

class NewMetaDataTypeToken : TypeToken<ResponseNewMetaData>()
