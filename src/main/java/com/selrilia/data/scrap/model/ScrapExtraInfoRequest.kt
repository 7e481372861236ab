/*
 * Wraps the JSON an extra-info request carries, so it stays distinct from the result type.
 */
package com.selrilia.data.scrap.model

import org.json.JSONObject

@JvmInline
value class ScrapExtraInfoRequest(val value: JSONObject)
