/*
 * Returns a page destination whose path is decoded from fixed arguments on each call and whose
 * params are the JSON object supplied to the constructor.
 */
package com.selrilia.supersol.presentation.ui.inbox

import org.json.JSONObject
import unnamed.Navigation
import unnamed.StringDecoder

class GoDetailAction7(private val params: JSONObject) : () -> Navigation.Destination {
    override fun invoke(): Navigation.Destination {
        return Navigation.Destination.Screen.GoPage(
            path = StringDecoder.decodeIntBytesThreeInts(107892050, byteArrayOf(), -310827168, 35625529, -1439914355, false),
            params = params
        )
    }
}
