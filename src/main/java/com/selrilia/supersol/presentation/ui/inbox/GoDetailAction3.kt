/*
 * A singleton that returns a main-screen destination rather than a page. Both the tab and the page
 * are decoded from fixed arguments every time it is invoked.
 */
package com.selrilia.supersol.presentation.ui.inbox

import unnamed.Navigation
import unnamed.StringDecoder

object GoDetailAction3 : () -> Navigation.Destination {
    override fun invoke(): Navigation.Destination {
        return Navigation.Destination.Screen.GoMain(
            tab = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 818867065, 1529030130, -1970694520, -293740628, false),
            page = StringDecoder.decodeIntBytesThreeInts(-155639645, byteArrayOf(), 527396024, -1843568250, -1231441873, false)
        )
    }
}
