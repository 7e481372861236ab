/*
 * A singleton that returns a main-screen destination instead of a page. The tab and the page are
 * both decoded from fixed arguments on each invocation.
 */
package com.selrilia.supersol.presentation.ui.inbox

import unnamed.Navigation
import unnamed.StringDecoder

object GoDetailAction9 : () -> Navigation.Destination {

    override fun invoke(): Navigation.Destination {
        return Navigation.Destination.Screen.GoMain(
            tab = StringDecoder.decodeThreeIntsThenBytes(-268637198, -144643932, -670155616, byteArrayOf(), false),
            page = StringDecoder.decodeTwoIntsBytesTwoInts(-1549805419, -1583363127, byteArrayOf(), 1768971536, -973370704, false)
        )
    }
}
