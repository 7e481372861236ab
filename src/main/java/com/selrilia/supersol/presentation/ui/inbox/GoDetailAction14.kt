/*
 * Turns a LifeInfoData item into a page destination that uses the item's own route. The item's
 * params string is chosen by a nested test on its length and a decoded integer: a true result
 * gives null params, and a false result parses the string as JSON.
 */
package com.selrilia.supersol.presentation.ui.inbox

import org.json.JSONObject
import unnamed.InboxItem
import unnamed.Navigation
import unnamed.StringDecoder

class GoDetailAction14(private val item: InboxItem) : () -> Navigation.Destination {

    override fun invoke(): Navigation.Destination {
        // The cast throws ClassCastException for other subtypes, and parsing malformed params
        // throws JSONException.
        return Navigation.Destination.Screen.GoPage(
            path = (item as InboxItem.LifeInfoData).route(),
            params = if (if (item.params().length > 0)
                    Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(126), -1939206262, -1471074792, false)) <= 0
                else
                    Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-245173992, 1213426470, 518701037, byteArrayOf(83), false)) <= 1
            ) null else JSONObject(item.params())
        )
    }
}
