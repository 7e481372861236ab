/*
 * Wraps the JSON answer whose value is passed to setInfo for an extra-info request.
 */
package com.selrilia.data.scrap.model

import org.json.JSONObject

@JvmInline
value class ScrapExtraInfoResult(val value: JSONObject)
