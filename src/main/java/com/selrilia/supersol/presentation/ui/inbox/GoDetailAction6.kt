/*
 * Returns a page destination whose path is decoded from fixed arguments on each call and whose
 * params are the JSON object supplied to the constructor.
 */
package com.selrilia.supersol.presentation.ui.inbox

import org.json.JSONObject
import unnamed.Navigation
import unnamed.StringDecoder

class GoDetailAction6(private val params: JSONObject) : () -> Navigation.Destination {

    override fun invoke(): Navigation.Destination {
        return Navigation.Destination.Screen.GoPage(
                path = StringDecoder.decodeTwoIntsBytesInt(-2065466928, -1057743965, byteArrayOf(), 230430910, false),
                params = params
            )
    }

}
