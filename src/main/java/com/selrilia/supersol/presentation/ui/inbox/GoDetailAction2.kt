/*
 * Returns a page destination whose path is decoded from fixed arguments on each call and whose
 * params are the JSON object supplied to the constructor.
 */
package com.selrilia.supersol.presentation.ui.inbox

import org.json.JSONObject
import unnamed.Navigation
import unnamed.StringDecoder

class GoDetailAction2(private val params: JSONObject) : () -> Navigation.Destination {

    override fun invoke(): Navigation.Destination {
        return Navigation.Destination.Screen.GoPage(
                path = StringDecoder.decodeTwoIntsBytesInt(-2024945140, 2002312311, byteArrayOf(), -1711382433, false),
                params = params
            )
    }

}
