/*
 * Delegates to a lambda, so SecurityMediaFactory.getFactory() runs again on each invoke.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.lifecycle.ViewModelProvider

import unnamed.SecurityMediaFactory

object ViewModelFactoryProducer : () -> ViewModelProvider.Factory by {
	SecurityMediaFactory.getFactory()
}
