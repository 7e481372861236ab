/*
 * A zero-argument factory that creates a new Compose MutableIntState seeded with initialValue each
 * time it is invoked.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class ContainerIdState(val initialValue: Int) : Function0<MutableIntState> {
	public override fun invoke(): MutableIntState =
		mutableIntStateOf(this.initialValue)
}
