/*
 * A singleton that returns a page destination whose path is decoded from fixed arguments at call
 * time, with no params passed.
 */
package com.selrilia.supersol.presentation.ui.inbox

import unnamed.Navigation
import unnamed.StringDecoder

object GoDetailAction12 : () -> Navigation.Destination {
    override fun invoke(): Navigation.Destination {
        return Navigation.Destination.Screen.GoPage(
            path = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -131039941, 514903084, 22320763, false)
        )
    }
}
