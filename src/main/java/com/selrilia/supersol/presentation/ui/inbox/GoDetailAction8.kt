/*
 * A singleton that, on every call, builds a page destination with a decoded path and a new JSON
 * object of two entries.
 */
package com.selrilia.supersol.presentation.ui.inbox

import org.json.JSONObject
import unnamed.Navigation
import unnamed.StringDecoder

object GoDetailAction8 : () -> Navigation.Destination {


    override fun invoke(): Navigation.Destination {
        return Navigation.Destination.Screen.GoPage(
            path = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 1258451576, 998838430, false),
            params = JSONObject().apply {
                Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(865022437, -687569452, 129849059, byteArrayOf(31), false))
                // The first entry is 0 when the decoded integer is at most 1, and 1 otherwise.
                // Text that is not numeric makes parseInt throw NumberFormatException.
                put(
                    StringDecoder.decodeTwoIntsThenBytes(806878975, 1035935580, byteArrayOf(), false),
                    if (Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(865022437, -687569452, 129849059, byteArrayOf(31), false)) <= 1) 0 else 1
                )
                // The second entry maps a decoded key to a decoded string value. If both keys
                // decode to the same text, put replaces the first value.
                put(
                    StringDecoder.decodeIntBytesTwoInts(1145340985, byteArrayOf(), -110098940, -1381203289, false),
                    StringDecoder.decodeFourIntsThenBytes(815018128, 194936805, 1721443932, 1298946072, byteArrayOf(), false)
                )
            }
        )
    }


}
