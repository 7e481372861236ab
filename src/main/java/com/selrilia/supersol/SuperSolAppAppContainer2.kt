package com.selrilia.supersol

import com.selrilia.supersol.presentation.di.AppContainer

object SuperSolAppAppContainer2 : () -> AppContainer {
    override fun invoke(): AppContainer {
        return AppContainer()
    }
}
