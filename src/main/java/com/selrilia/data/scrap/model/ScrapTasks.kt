/*
 * Wraps the JSON task array that is handed to the library's start call and scanned for job ids.
 */
package com.selrilia.data.scrap.model

import org.json.JSONArray

@JvmInline
value class ScrapTasks(val value: JSONArray)
