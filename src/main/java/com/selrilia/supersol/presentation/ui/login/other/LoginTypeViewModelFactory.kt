package com.selrilia.supersol.presentation.ui.login.other

import androidx.lifecycle.ViewModelProvider
import unnamed.ViewModelFactories

object LoginTypeViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactories.createFactory()
}
