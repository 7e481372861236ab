/*
 * Gson TypeToken subclass that captures SearchConditions.FilterDataInfo so Gson can see its full
 * type at runtime.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper

import com.google.gson.reflect.TypeToken
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions

class FilterDataInfoTypeToken : TypeToken<SearchConditions.FilterDataInfo>()
