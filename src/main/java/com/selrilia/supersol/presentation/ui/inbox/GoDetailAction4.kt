/*
 * A singleton that gives a page destination whose path is decoded from fixed arguments and that
 * carries no params.
 */
package com.selrilia.supersol.presentation.ui.inbox

import unnamed.Navigation
import unnamed.StringDecoder

object GoDetailAction4 : () -> Navigation.Destination {

    override fun invoke(): Navigation.Destination {
        return Navigation.Destination.Screen.GoPage(path = StringDecoder.decodeIntBytesInt(-641573853, byteArrayOf(), 1121436599, false))
    }
}
