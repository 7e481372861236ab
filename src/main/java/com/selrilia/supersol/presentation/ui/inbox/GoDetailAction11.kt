/*
 * A singleton that, on every call, returns a page destination whose path is decoded from fixed
 * arguments and which has no params.
 */
package com.selrilia.supersol.presentation.ui.inbox

import unnamed.Navigation
import unnamed.StringDecoder

object GoDetailAction11 : () -> Navigation.Destination {
    override fun invoke(): Navigation.Destination {
        return Navigation.Destination.Screen.GoPage(
            path = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 1183299982, 1973210226, false)
        )
    }
}
