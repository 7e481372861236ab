/*
 * Turns an authentication type into a display label; each label comes from a StringDecoder call,
 * and toLabel is the public way to reach this private mapping.
 */
package unnamed

import com.selrilia.data.remote.model.SAuthTypeData

/**
 * With no else branch, adding a new SAuthTypeData case stops compilation here until it gets a
 * label.
 */
private fun getAuthTypeLabel(data: SAuthTypeData): String = when (data) {
    SAuthTypeData.PIN -> StringDecoder.decode(28499290, -571979968, byteArrayOf(), 1320157039, -1786590934, false)
    SAuthTypeData.PATTERN -> StringDecoder.decode(byteArrayOf(), 999793443, 127284340, false)
    SAuthTypeData.BIO -> StringDecoder.decode(367801784, -653008116, -1996195414, byteArrayOf(), false)
    SAuthTypeData.AUTO -> StringDecoder.decode(byteArrayOf(), 2038647822, -1996562700, -1581023009, 108763996, false)
}

fun toLabel(data: SAuthTypeData): String = getAuthTypeLabel(data)
