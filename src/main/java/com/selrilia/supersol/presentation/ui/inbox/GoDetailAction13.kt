/*
 * Builds a page destination for an inbox item, with a decoded path and a new JSON object that
 * holds one flag entry of 1 or 0. The flag depends on whether the item's category matches a
 * decoded string, which then picks which decoded integer is tested.
 */
package com.selrilia.supersol.presentation.ui.inbox

import org.json.JSONObject
import unnamed.InboxItem
import unnamed.Navigation
import unnamed.StringDecoder

/**
 * The item must be a ShortInfoData, since invoke casts it and any other subtype throws
 * ClassCastException.
 */
class GoDetailAction13(private val item: InboxItem) : () -> Navigation.Destination {


    override fun invoke(): Navigation.Destination {
        return Navigation.Destination.Screen.GoPage(
            path = StringDecoder.decodeThreeIntsThenBytes(1322220206, -1584176565, -196337203, byteArrayOf(), false),
            params = JSONObject().apply {
                Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-1713644367, byteArrayOf(77), -1483106487, -1945937673, false))
                // Puts 1 when the chosen branch's integer test passes, else 0. Decoded text that
                // is not an integer makes parseInt throw NumberFormatException.
                put(
                    StringDecoder.decodeFourIntsThenBytes(19260159, -45643198, -922550091, 2006219443, byteArrayOf(), false),
                    if (if ((item as InboxItem.ShortInfoData).category() == StringDecoder.decodeThreeIntsThenBytes(667644344, -1983089974, 1814913178, byteArrayOf(), false))
                            Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-1547090591, -1571334322, -834906023, 1026947732, byteArrayOf(), false)) > 0
                        else
                            Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-1713644367, byteArrayOf(77), -1483106487, -1945937673, false)) > 1
                    ) 1 else 0
                )
            })
    }
}
