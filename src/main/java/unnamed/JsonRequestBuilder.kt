/*
 * Builds a JSONObject describing a test run from two boolean flags, an optional screen-sharing app
 * name, optional device info and start and end times. Every key and every fixed value comes from
 * StringDecoder.decode, and every entry is written through JsonHelper.
 */
package unnamed

import org.json.JSONObject

object JsonRequestBuilder {
    fun toJsonObject(
        privateIp: Boolean,
        hasSkbb: Boolean,
        screenSharingApp: String? = null,
        deviceInfo: JSONObject? = null,
        testStartTime: String,
        testEndTime: String
    ): JSONObject {
        val json = JSONObject().apply {
            // Each flag is stored as one of two fixed string values
            JsonHelper.putNullableString(this, StringDecoder.decode(-1322196931, 1291953014, -802311924, ByteArray(0), -1713666522, false), if (privateIp) StringDecoder.decode(-1230775338, 539068194, byteArrayOf(-54), -375187712, false) else StringDecoder.decode(byteArrayOf(-105), 272244408, -1264024656, 2101035104, -661177609, false))
            JsonHelper.putNullableString(this, StringDecoder.decode(-356946216, 151349334, 339898384, ByteArray(0), 1154674423, false), if (hasSkbb) StringDecoder.decode(-1230775338, 539068194, byteArrayOf(-54), -375187712, false) else StringDecoder.decode(byteArrayOf(-105), 272244408, -1264024656, 2101035104, -661177609, false))
            
            // A null screenSharingApp is replaced by a fixed default, so this entry is always
            // handed a non-null value.
            JsonHelper.putNullableString(this, StringDecoder.decode(1355976151, -1672818928, ByteArray(0), false), screenSharingApp ?: StringDecoder.decode(-1356355239, 549513680, ByteArray(0), -712578226, false))
            
            // deviceInfo is passed on as it is, null included, so whether a null is written or
            // skipped depends on JsonHelper.putNullableObject.
            JsonHelper.putNullableObject(this, StringDecoder.decode(-1667873344, 237636990, -920758141, ByteArray(0), 812015740, false), deviceInfo)

            // Both times are stored exactly as the caller gives them, with no parsing or checking.
            JsonHelper.putNullableString(this, StringDecoder.decode(1501947879, -1214896640, -45770464, ByteArray(0), false), testStartTime)
            JsonHelper.putNullableString(this, StringDecoder.decode(ByteArray(0), 524998793, -1841461082, -257835042, 1879723228, false), testEndTime)
        }
        return json
    }
}
