/*
 * Stores a route and JSON params given to the constructor and, when invoked, returns a page
 * destination that carries both of them.
 */
package com.selrilia.supersol.presentation.ui.inbox

import org.json.JSONObject
import unnamed.Navigation

class GoDetailAction10(private val route: String, private val params : JSONObject) : () -> Navigation.Destination {

    override fun invoke(): Navigation.Destination {
        return Navigation.Destination.Screen.GoPage(
            path = route,
            params = params
        )
    }
}
