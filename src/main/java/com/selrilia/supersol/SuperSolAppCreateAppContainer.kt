/*
 * A function object that builds a new AppContainer each time it is invoked.
 */
package com.selrilia.supersol

import com.selrilia.supersol.presentation.di.AppContainer

object SuperSolAppCreateAppContainer : () -> AppContainer {
    override fun invoke(): AppContainer {
        return AppContainer()
    }
}
