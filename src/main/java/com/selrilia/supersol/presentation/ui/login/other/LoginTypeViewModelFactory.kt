package com.selrilia.supersol.presentation.ui.login.other

import androidx.lifecycle.ViewModelProvider
import unnamed.factory as otherLoginTypeFactory

object LoginTypeViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = otherLoginTypeFactory
}
