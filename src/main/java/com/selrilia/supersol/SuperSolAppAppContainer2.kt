package com.selrilia.supersol

import unnamed.AppContainer

object SuperSolAppAppContainer2 : () -> AppContainer {
    override fun invoke(): AppContainer {
        return AppContainer()
    }
}
