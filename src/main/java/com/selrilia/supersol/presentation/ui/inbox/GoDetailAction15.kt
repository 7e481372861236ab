/*
 * Turns a DetailInfoData item into a page destination that uses the item's route. Here a true
 * result from the nested length-and-integer test parses the params string into JSON, and a false
 * result passes null.
 */
package com.selrilia.supersol.presentation.ui.inbox

import org.json.JSONObject
import unnamed.InboxItem
import unnamed.Navigation
import unnamed.StringDecoder

class GoDetailAction15(private val item: InboxItem) : () -> Navigation.Destination {

    override fun invoke(): Navigation.Destination {
        // Any other item subtype fails the cast with ClassCastException, and malformed params text
        // makes JSONObject throw JSONException.
        return Navigation.Destination.Screen.GoPage(
            path = (item as InboxItem.DetailInfoData).route(),
            params = if (if (item.params().length > 0)
                    Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-1496317337, byteArrayOf(-49), 296225669, -459921554, 49384737, false)) > 0
                else
                    Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(954734960, 1910401159, 766153873, -1315964012, byteArrayOf(-100), false)) > 1
            ) JSONObject(item.params()) else null
        )
    }
}
