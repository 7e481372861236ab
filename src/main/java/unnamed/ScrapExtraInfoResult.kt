package unnamed

import kotlin.jvm.JvmInline

import org.json.JSONObject

/**
 * [JSONObject] 값을 감싸는 값 클래스.
 * */
@JvmInline
value class ScrapExtraInfoResult(
    val value: JSONObject
)
